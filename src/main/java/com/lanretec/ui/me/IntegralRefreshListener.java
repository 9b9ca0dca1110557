/*
 * Pull-down restarts at page 1. Pull-up moves pageIndex forward before loading, because the
 * request reads the page when it is built.
 */
package com.lanretec.ui.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntegralRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final IntegralInfoActivity activity;

	IntegralRefreshListener(IntegralInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageIndex = 1;
		activity.loadIntegralRecords();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// An empty answer undoes this increment in the success listener.
		activity.pageIndex++;
		activity.loadIntegralRecords();
	}
}
