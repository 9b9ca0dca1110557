/*
 * Pulling down reloads from page 1. Pulling up increments pageNo before loadData, so MasterRequest
 * sends the next page.
 */
package com.lanretec.ui.picturebook;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MasterRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private MasterActivity activity;

	MasterRefreshListener(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo = 1;
		activity.loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo++;
		activity.loadData();
	}
}
