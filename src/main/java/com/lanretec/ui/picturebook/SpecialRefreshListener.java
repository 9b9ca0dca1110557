/*
 * Pull-to-refresh callbacks for SpecialActivity. A pull down reloads from page 1 and a pull up
 * asks for the next page; pageNo is set before loadData runs.
 */
package com.lanretec.ui.picturebook;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpecialRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private SpecialActivity activity;

	SpecialRefreshListener(SpecialActivity activity) {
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
