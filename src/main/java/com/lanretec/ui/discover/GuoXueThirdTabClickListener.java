/*
 * Sets selectedTab to 3 before restyling the tabs and refreshing the current tab's list, so both
 * steps follow the new selection.
 */
package com.lanretec.ui.discover;

import android.view.View;

/** The right tab: the third order. */
class GuoXueThirdTabClickListener implements View.OnClickListener {
	private ListenGuoXueListActivity activity;

	GuoXueThirdTabClickListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedTab = 3;
		activity.updateTabStyles();
		ListenGuoXueListActivity.refreshCurrentTab(activity);
	}
}
