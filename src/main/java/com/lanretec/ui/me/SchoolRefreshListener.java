/*
 * Pull-down reloads page 1 through loadSchools; pull-up calls loadSearchResults to fetch more
 * schools.
 */
package com.lanretec.ui.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SchoolRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final SchoolActivity activity;

	SchoolRefreshListener(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.loadSchools();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		SchoolActivity.loadSearchResults(activity);
	}
}
