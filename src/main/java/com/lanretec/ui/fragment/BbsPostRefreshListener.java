/*
 * Pulling down resets page to 1, which makes addPosts replace the list; pulling up raises page
 * first, for example from 2 to 3, so the answer is appended.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down loads the first page again; pulling up adds the next one.
 */
class BbsPostRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private TabBbsFragment fragment;

	BbsPostRefreshListener(TabBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page = 1;
		fragment.loadPosts();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page++;
		fragment.loadPosts();
	}
}
