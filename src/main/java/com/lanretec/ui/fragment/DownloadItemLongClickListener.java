/*
 * One object serves as both the long-press listener and the listener for the dialog's OK button;
 * the pressed folder is handed from one to the other through the fragment's currentBook.
 */
package com.lanretec.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.R;
import com.lanretec.model.DownloadBookFolder;

/** A long press asks whether to delete that download, then deletes it with its folder. */
class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener,
		DialogInterface.OnClickListener {
	private TabDownloadFragment fragment;

	DownloadItemLongClickListener(TabDownloadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.currentBook = (DownloadBookFolder) parent.getItemAtPosition(position);
		new AlertDialog.Builder(fragment.getActivity())
				.setMessage(fragment.getString(R.string.settings_delete_download, fragment.currentBook.getBookName()))
				.setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// pendingBooks is reset to this one folder before the shared delete runs, and delete
		// clears it again when it is done; Cancel has no listener and only closes the dialog.
		fragment.pendingBooks.clear();
		fragment.pendingBooks.add(fragment.currentBook);
		DownloadClearClickListener.delete(fragment);
	}
}
