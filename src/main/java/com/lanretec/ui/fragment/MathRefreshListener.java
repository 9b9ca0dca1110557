/*
 * Pulling down reloads the math books through reloadBooks; pulling up raises the page and loads
 * it.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MathRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final TabMathFragment fragment;

	MathRefreshListener(TabMathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		TabMathFragment.reloadBooks(fragment);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// The page goes up before loadBooks, so the request reads the new number.
		fragment.page++;
		fragment.loadBooks();
	}
}
