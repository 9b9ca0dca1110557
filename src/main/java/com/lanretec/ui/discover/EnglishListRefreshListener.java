/*
 * Pulling down reloads through reloadList(activity, 0, 0). Pulling up advances pageNo and calls
 * loadList, and EnglishListRequest then sends that page.
 */
package com.lanretec.ui.discover;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EnglishListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private ListenEnglishListActivity activity;

	EnglishListRefreshListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		ListenEnglishListActivity.reloadList(activity, 0, 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo++;
		activity.loadList();
	}
}
