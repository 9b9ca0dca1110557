/*
 * Both directions load through activity.loadComments with the current sortType, and differ only in
 * how they prepare the list and page first.
 */
package com.lanretec.ui.bbs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the replies from the first page; pulling up adds the next page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private CommentNewActivity activity;

	RefreshListener(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		// Emptying comments is what makes LoadCommentsRequest reset pageNumber to 1.
		activity.comments.clear();
		activity.commentAdapter.notifyDataSetChanged();
		activity.loadComments(activity.sortType);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNumber++;
		activity.loadComments(activity.sortType);
	}
}
