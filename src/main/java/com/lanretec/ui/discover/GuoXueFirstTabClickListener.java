/*
 * Sets selectedTab to 2 before restyling the tabs and refreshing the current tab's list, so both
 * steps follow the new selection.
 */
package com.lanretec.ui.discover;

import android.view.View;

/** The middle tab: the second order. */
class GuoXueFirstTabClickListener implements View.OnClickListener {
	private ListenGuoXueListActivity activity;

	GuoXueFirstTabClickListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedTab = 2;
		activity.updateTabStyles();
		ListenGuoXueListActivity.refreshCurrentTab(activity);
	}
}
