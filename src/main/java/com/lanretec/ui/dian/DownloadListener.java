/*
 * Drives the BookActivity's download UI from the download callbacks: pending resets and shows the
 * progress bar, progress turns bytes into a percentage, and completed unpacks the archive and
 * saves a DownloadBookFolder record. Every failure, whether in the download or in unpacking and
 * saving, ends in error, which sets downloadState back to 1 and restores the download label.
 * filePath, downloadDir, downloadKey, bookInfo and downloadTask must be set on the activity before
 * the task runs.
 */
package com.lanretec.ui.dian;

import android.support.a.a.g;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.R;
import com.lanretec.util.DownloadDao;
import com.lanretec.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shows the progress of a book's package; once it is there, unpacks it into the book's folder
 * (the package file goes) and records the download for the user.
 */
class DownloadListener extends FileDownloadSampleListener {
	private final BookActivity activity;

	DownloadListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		// Multiplying as long before dividing keeps large files from overflowing int; 3,000,000 of
		// 12,000,000 bytes gives 25. A total of 0 or less shows 0 instead of dividing by zero.
		activity.progressBar.setProgress(totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0);
	}

	@Override
	protected void completed(BaseDownloadTask task) {
		activity.progressBar.setVisibility(View.GONE);
		try {
			// The target folder is downloadDir with downloadKey appended directly, so downloadDir
			// must end with a separator.
			unzip(new File(activity.filePath), new File(activity.downloadDir + activity.downloadKey));
			Book book = activity.bookInfo;
			DownloadBookFolder record = activity.downloadTask;
			record.setUserId(g.c().getUserId());
			record.setBookId(book.getBookId());
			record.setBookName(book.getBookName());
			record.setBookType(book.getBookType());
			// from above 0 records the book as not click-read (0), otherwise 1; the same test
			// chose the audio or text URL when the book info was loaded.
			record.setIsClickRead(activity.from > 0 ? 0 : 1);
			record.setIsFilling(book.getIsFilling());
			record.setIsAutoPlay(book.getIsAutoPlay());
			record.setIsHorizontalScreen(book.getIsHorizontalScreen());
			// Only the part after the last slash of the cover URL is stored; a URL with no slash
			// is kept whole, since lastIndexOf gives -1 and substring starts at 0.
			record.setPic(book.getPic().substring(book.getPic().lastIndexOf("/") + 1));
			record.setFolderName(activity.downloadKey);
			DownloadDao.save(record);
			// State 4 marks the book as downloaded; error sets it back to 1.
			activity.downloadState = 4;
			activity.actionText.setText(activity.getString(R.string.dowload_has));
		} catch (Exception e) {
			// Unpacking and saving failures go through error too, so the UI never stays in the
			// downloaded state after one.
			error(task, e);
		}
	}

	@Override
	protected void error(BaseDownloadTask task, Throwable e) {
		activity.progressBar.setVisibility(View.GONE);
		activity.downloadState = 1;
		activity.actionText.setText(activity.getString(R.string.dowload));
		ToastUtil.show(activity, activity.getString(R.string.net_error));
	}

	private static void unzip(File zip, File dir) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		byte[] buffer = new byte[8192];
		// Each entry is written under dir at the path its name gives; parent folders are created
		// first so nested entries can be opened.
		for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
			File file = new File(dir, entry.getName());
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			// read returns -1 at the end of the current entry, which ends the copy for that entry.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
		}
		in.close();
		// The archive is deleted only after every entry has been written; if an exception is
		// thrown first, it stays on disk.
		zip.delete();
	}
}
