/*
 * Pull-down goes to TabEnglishFragment.reloadBooks. Pull-up raises page before loadBooks, so the
 * next list request reads the higher page, for example 2 becomes 3.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class EnglishRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final TabEnglishFragment fragment;

	EnglishRefreshListener(TabEnglishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		TabEnglishFragment.reloadBooks(fragment);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page++;
		fragment.loadBooks();
	}
}
