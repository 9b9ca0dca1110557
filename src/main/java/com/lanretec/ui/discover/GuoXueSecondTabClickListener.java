/*
 * Sets selectedTab to 1 before restyling the tabs and refreshing the current tab's list, so both
 * steps follow the new selection.
 */
package com.lanretec.ui.discover;

import android.view.View;

/** The left tab: the default order. */
class GuoXueSecondTabClickListener implements View.OnClickListener {
	private ListenGuoXueListActivity activity;

	GuoXueSecondTabClickListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedTab = 1;
		activity.updateTabStyles();
		ListenGuoXueListActivity.refreshCurrentTab(activity);
	}
}
