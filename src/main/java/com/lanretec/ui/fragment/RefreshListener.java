/*
 * Picks the pull-down and pull-up actions at construction as two Runnables, one pair per host
 * fragment. The callbacks just run them.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down loads the first page again; pulling up adds the next one. For the forum these are
 * its comments; for the home tab its recommended books, the banners coming again with the first page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final Runnable down;
	private final Runnable up;

	RefreshListener(BbsFragment fragment) {
		down = () -> {
			fragment.page = 1;
			fragment.loadComments();
		};
		up = () -> {
			fragment.page++;
			fragment.loadComments();
		};
	}

	RefreshListener(MainFragment fragment) {
		down = () -> {
			// A pull-down clears isRefreshing and a pull-up sets it, so the answer can tell
			// whether it replaces or appends; RecommendSuccessListener clears it again.
			fragment.isRefreshing = false;
			fragment.page = 1;
			// Banners are requested only on a pull-down, together with the first page.
			fragment.requestBanners();
			fragment.requestRecommend();
		};
		up = () -> {
			fragment.isRefreshing = true;
			fragment.page++;
			fragment.requestRecommend();
		};
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		down.run();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		up.run();
	}
}
