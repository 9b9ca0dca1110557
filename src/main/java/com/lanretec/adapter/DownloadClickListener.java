/*
 * Starts a package download from a shelf tile and drives the tile through the download callbacks.
 * completed runs the steps in a fixed order: unpack, save the folder record, set the book's folder
 * name, broadcast, then call downloaded. downloaded is empty here and is the hook a subclass
 * overrides. The archive and its unpacked folder both sit in the adapter's mDownloadDir.
 */
package com.lanretec.adapter;

import android.content.Intent;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.util.DownloadDao;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.NumberCircleProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Fetches the book's package into the shelf's download folder with the progress on the tile,
 * unpacks it, records it for the user and tells the shelf that a download finished.
 */
class DownloadClickListener implements View.OnClickListener {
	final BookShelfAdapter adapter;
	final View icon;
	final Book book;
	final NumberCircleProgressBar progressBar;

	DownloadClickListener(BookShelfAdapter adapter, View icon, Book book, NumberCircleProgressBar progressBar) {
		this.adapter = adapter;
		this.icon = icon;
		this.book = book;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View v) {
		// The file name comes from the package URL, and the folder name later comes from the file
		// name.
		final String fileName = NetworkUtils.getFileName(book.getDownloadUrl());
		icon.setVisibility(View.GONE);
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		FileDownloader.getImpl().create(book.getDownloadUrl()).setPath(adapter.mDownloadDir + fileName)
				.setListener(new FileDownloadSampleListener() {
					@Override
					protected void progress(BaseDownloadTask task, int soFar, int total) {
						// Multiplies as long before dividing, so large sizes cannot overflow int;
						// a total of zero or less shows 0. Example: 3,000,000 of 12,000,000 bytes
						// gives 25.
						progressBar.setProgress(total > 0 ? (int) (soFar * 100L / total) : 0);
					}

					@Override
					protected void completed(BaseDownloadTask task) {
						progressBar.setVisibility(View.GONE);
						String folderName = NetworkUtils.getFolderName(fileName);
						// An unpack or save failure is only printed; the book still gets its
						// folder name, the broadcast still goes out and downloaded still runs.
						try {
							unzip(new File(adapter.mDownloadDir + fileName), new File(adapter.mDownloadDir + folderName));
							DownloadBookFolder folder = new DownloadBookFolder();
							// The record is tied to whichever user g.c returns at completion time.
							folder.setUserId(android.support.a.a.g.c().getUserId());
							folder.setBookId(book.getBookId());
							folder.setBookType(book.getSourceType());
							folder.setBookName(book.getTitle());
							folder.setPic(book.getPic());
							folder.setIsClickRead(1);
							folder.setFolderName(folderName);
							DownloadDao.save(folder);
						} catch (Exception e) {
							e.printStackTrace();
						}
						book.setDownloadKey(folderName);
						adapter.mContext.sendBroadcast(new Intent("action_book_download_finish"));
						downloaded();
					}

					@Override
					protected void error(BaseDownloadTask task, Throwable e) {
						// Brings the download button back so the user can try again.
						progressBar.setVisibility(View.GONE);
						icon.setVisibility(View.VISIBLE);
					}
				}).start();
	}

	/**
	 * Called last on completion, after the book's folder name is set.
	 */
	void downloaded() {
	}

	private static void unzip(File zip, File dir) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			byte[] buffer = new byte[8192];
			// Writes each entry under dir by its own path name; directory entries only create the
			// folder.
			for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
				File f = new File(dir, e.getName());
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				// Parent folders are created first, because an archive may list files without
				// their directory entries.
				f.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(f);
				// Copies in 8 KB chunks until read reports the end of the current entry.
				for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
				out.close();
			}
		} finally {
			// Closing in finally releases the archive file even when an entry fails.
			in.close();
		}
	}
}
