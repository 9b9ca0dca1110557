package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Down reloads the banners and the first page; up appends the next page. */
final class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final MainFragment fragment;

	RefreshListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.isRefreshing = false;
		fragment.page = 1;
		fragment.requestBanners();
		fragment.requestRecommend();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.isRefreshing = true;
		fragment.page++;
		fragment.requestRecommend();
	}
}
