/*
 * Runs the delete mode of TabDownloadFragment's download grid, using the adapter's mIsEdit flag as
 * the mode. setEditMode switches the mode and clears every check. delete removes whatever is in
 * pendingBooks, which this class and DownloadItemLongClickListener fill before calling it.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.me.MyDownloadActivity;
import com.lanretec.util.DownloadDao;

import java.io.File;

import org.xutils.ex.DbException;

/**
 * The first press shows the check boxes; the next one deletes the checked downloads and their
 * folders.
 */
class DownloadClearClickListener implements View.OnClickListener {
	private TabDownloadFragment fragment;

	DownloadClearClickListener(TabDownloadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.adapter == null) {
			return;
		}
		if (!fragment.adapter.mIsEdit) {
			setEditMode(fragment, true);
			return;
		}
		fragment.pendingBooks.clear();
		for (DownloadBookFolder folder : fragment.downloadedBooks) {
			if (folder.isChecked()) {
				fragment.pendingBooks.add(folder);
			}
		}
		delete(fragment);
		setEditMode(fragment, false);
	}

	static void setEditMode(TabDownloadFragment fragment, boolean edit) {
		for (DownloadBookFolder folder : fragment.downloadedBooks) {
			folder.setChecked(false);
		}
		fragment.adapter.mIsEdit = edit;
		((MyDownloadActivity) fragment.getActivity()).goBackKeyEnabled = edit;
		fragment.adapter.notifyDataSetChanged();
	}

	/** Deletes the pending downloads: their records, their folders and their grid items. */
	static void delete(TabDownloadFragment fragment) {
		for (DownloadBookFolder folder : fragment.pendingBooks) {
			try {
				DownloadDao.delete(folder);
			} catch (DbException e) {
				e.printStackTrace();
				// A folder whose record cannot be deleted is skipped: its files stay on disk and
				// it stays in the grid.
				continue;
			}
			// The path is g.b() followed by the click-read or the listen download folder, chosen
			// by getIsClickRead equal to 1, and then the folder name.
			deleteFile(new File(android.support.a.a.g.b() + (folder.getIsClickRead() == 1
					? "lanretec/clickReadBookDownload/" : "lanretec/listenBookDownload/") + folder.getFolderName()));
			fragment.downloadedBooks.remove(folder);
		}
		fragment.pendingBooks.clear();
		fragment.adapter.notifyDataSetChanged();
	}

	private static void deleteFile(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion;
		// children go first because a directory is deleted only once it is empty.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteFile(f);
			}
		}
		file.delete();
	}
}
