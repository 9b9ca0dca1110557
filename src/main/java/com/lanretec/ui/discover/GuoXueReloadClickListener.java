/*
 * Restarts the category screen's data loading by calling initData on the activity.
 */
package com.lanretec.ui.discover;

import android.view.View;

class GuoXueReloadClickListener implements View.OnClickListener {
	private ListenGuoXueListActivity activity;

	GuoXueReloadClickListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initData();
	}
}
