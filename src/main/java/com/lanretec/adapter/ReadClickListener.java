/*
 * Runs the same download as its parent and then opens the fetched book.
 */
package com.lanretec.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.LocalDianActivity;
import com.lanretec.util.NumberCircleProgressBar;

/** A book that is not on the device yet: fetched like a download, then opened in the offline reader. */
final class ReadClickListener extends DownloadClickListener {

	ReadClickListener(BookShelfAdapter adapter, ImageView icon, Book book, NumberCircleProgressBar progressBar) {
		super(adapter, icon, book, progressBar);
	}

	@Override
	void downloaded() {
		Intent intent = new Intent(adapter.mContext, LocalDianActivity.class);
		// By this point the parent has set the book's folder name, so the reader receives it with
		// the book.
		intent.putExtra("book", book);
		// NEW_TASK lets startActivity succeed even when mContext is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.mContext.startActivity(intent);
	}
}
