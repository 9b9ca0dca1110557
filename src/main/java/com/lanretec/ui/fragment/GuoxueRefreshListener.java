/*
 * Turns pull gestures on the TabGuoxueFragment list into page loads, using the page field that
 * loadBooks reads.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GuoxueRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private TabGuoxueFragment fragment;

	GuoxueRefreshListener(TabGuoxueFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page = 1;
		fragment.loadBooks();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// The page number goes up before loadBooks reads it.
		fragment.page++;
		fragment.loadBooks();
	}
}
