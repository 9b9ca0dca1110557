/*
 * Pulling down on the book grid sets pageNo to 1, and pulling up advances it. Both then call
 * loadBooks, and BookListRequest sends the pageNo set here.
 */
package com.lanretec.ui.discover;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BookListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private ListenBookListActivity activity;

	BookListRefreshListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo = 1;
		activity.loadBooks();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo++;
		activity.loadBooks();
	}
}
