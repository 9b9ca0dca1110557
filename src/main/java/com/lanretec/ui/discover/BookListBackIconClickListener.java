/*
 * Finishes the book list activity when the back icon is tapped, just as the back view's listener
 * does.
 */
package com.lanretec.ui.discover;

import android.view.View;

class BookListBackIconClickListener implements View.OnClickListener {
	private ListenBookListActivity activity;

	BookListBackIconClickListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
