/*
 * Pulling down calls reload; pulling up raises page, for example from 1 to 2, and loads that page,
 * which ChineseBookListListener appends.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ChineseRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final TabChineseFragment fragment;

	ChineseRefreshListener(TabChineseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page++;
		fragment.loadBooks();
	}
}
