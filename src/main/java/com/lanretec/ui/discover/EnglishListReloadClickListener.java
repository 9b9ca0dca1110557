/*
 * Restarts the English list screen's data loading by calling initData on the activity.
 */
package com.lanretec.ui.discover;

import android.view.View;

class EnglishListReloadClickListener implements View.OnClickListener {
	private ListenEnglishListActivity activity;

	EnglishListReloadClickListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initData();
	}
}
