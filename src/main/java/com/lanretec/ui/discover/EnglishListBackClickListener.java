/*
 * Finishes the English list activity when its back view is tapped.
 */
package com.lanretec.ui.discover;

import android.view.View;

class EnglishListBackClickListener implements View.OnClickListener {
	private ListenEnglishListActivity activity;

	EnglishListBackClickListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
