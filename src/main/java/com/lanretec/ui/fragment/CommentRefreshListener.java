/*
 * Hooks up TabCommentFragment's pull-to-refresh: pull-down calls reloadComments with the book id
 * and type of the hosting BookActivity, and pull-up calls loadCommentsForBook.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.ui.dian.BookActivity;

/** Pulling down reloads the comments from the first page, pulling up loads the next page. */
class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final TabCommentFragment fragment;

	CommentRefreshListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		// The cast needs the fragment to be hosted by BookActivity; under any other activity it
		// throws ClassCastException.
		BookActivity activity = (BookActivity) fragment.getActivity();
		fragment.reloadComments(activity.bookId, activity.bookType, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.loadCommentsForBook();
	}
}
