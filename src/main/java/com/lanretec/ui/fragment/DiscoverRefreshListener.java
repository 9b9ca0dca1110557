/*
 * Pull-down calls DiscoverFragment.disableCache before loadPlates, in that order so the load sees
 * the changed setting; pull-up loads nothing and only ends the spinner.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DiscoverRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private DiscoverFragment fragment;

	DiscoverRefreshListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		DiscoverFragment.disableCache(fragment);
		fragment.loadPlates();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		refreshView.onRefreshComplete();
	}
}
