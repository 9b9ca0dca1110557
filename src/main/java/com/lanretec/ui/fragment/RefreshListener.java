package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down loads the first page again; pulling up adds the next one.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private BbsFragment fragment;

	RefreshListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page = 1;
		fragment.loadComments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page++;
		fragment.loadComments();
	}
}
