/*
 * Pull-to-refresh callbacks for PicBookTypeActivity. A pull down reloads from page 1 and a pull up
 * asks for the next page; pageNo is always set before loadData runs.
 */
package com.lanretec.ui.picturebook;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PicBookTypeRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private PicBookTypeActivity activity;

	PicBookTypeRefreshListener(PicBookTypeActivity activity) {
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
