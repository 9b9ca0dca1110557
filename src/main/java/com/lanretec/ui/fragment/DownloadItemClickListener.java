/*
 * The folder is taken from the adapter at the tapped position. Outside delete mode its stored
 * fields are copied into a new Book, which is kept on the fragment next to the folder and passed
 * serialized under the "book" key.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.ui.dian.LocalDianActivity;

/**
 * In delete mode a tap checks or unchecks the download; otherwise it opens the book offline, in the
 * point-reading screen or the player.
 */
class DownloadItemClickListener implements AdapterView.OnItemClickListener {
	private TabDownloadFragment fragment;

	DownloadItemClickListener(TabDownloadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DownloadBookFolder folder = (DownloadBookFolder) parent.getItemAtPosition(position);
		if (fragment.adapter.mIsEdit) {
			folder.setChecked(!folder.isChecked());
			// A redraw is all that is needed, because DownloadClearClickListener reads the checks
			// straight from the folders when it deletes.
			fragment.adapter.notifyDataSetChanged();
			return;
		}
		// currentBook and bookInfo stay set on the fragment after the screen opens; currentBook is
		// also where DownloadItemLongClickListener puts the pressed folder.
		fragment.currentBook = folder;
		fragment.bookInfo = new Book();
		fragment.bookInfo.setBookId(folder.getBookId());
		fragment.bookInfo.setBookType(folder.getBookType());
		fragment.bookInfo.setTitle(folder.getBookName());
		fragment.bookInfo.setDownloadKey(folder.getFolderName());
		fragment.bookInfo.setHorizontalScreen(folder.getIsHorizontalScreen());
		fragment.bookInfo.setFilling(folder.getIsFilling());
		fragment.bookInfo.setFirstContinuous(folder.getIsAutoPlay());
		// getIsClickRead equal to 1 picks LocalDianActivity; any other value, 0 or unexpected,
		// picks LocalPlayActivity.
		Intent intent = new Intent(fragment.getActivity(),
				folder.getIsClickRead() == 1 ? LocalDianActivity.class : LocalPlayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("book", fragment.bookInfo);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
