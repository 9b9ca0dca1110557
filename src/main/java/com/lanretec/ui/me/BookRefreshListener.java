/*
 * Both pull directions share requestBooks and differ only in pageIndex, which
 * BookShelfSuccessListener uses to decide whether to replace or append.
 */
package com.lanretec.ui.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling down reloads the first page, pulling up loads the next one. */
class BookRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private FavoritesActivity activity;

	BookRefreshListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageIndex = 1;
		activity.requestBooks();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// The page is advanced before the request is sent; an empty answer steps it back.
		activity.pageIndex++;
		activity.requestBooks();
	}
}
