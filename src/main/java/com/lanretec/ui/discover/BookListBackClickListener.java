/*
 * Finishes the book list activity when its back view is tapped.
 */
package com.lanretec.ui.discover;

import android.view.View;

class BookListBackClickListener implements View.OnClickListener {
	private ListenBookListActivity activity;

	BookListBackClickListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
