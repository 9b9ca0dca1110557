/*
 * Reloads the English list through reloadList(activity, 0, 0), the same call a pull-down refresh
 * makes.
 */
package com.lanretec.ui.discover;

import android.view.View;

class EnglishListRefreshClickListener implements View.OnClickListener {
	private ListenEnglishListActivity activity;

	EnglishListRefreshClickListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ListenEnglishListActivity.reloadList(activity, 0, 0);
	}
}
