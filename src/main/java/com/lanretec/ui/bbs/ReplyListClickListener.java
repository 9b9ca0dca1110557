/*
 * Selects position 1 of the ListView inside the pull-to-refresh view, which jumps there at once
 * without a smooth scroll.
 */
package com.lanretec.ui.bbs;

import android.view.View;

/**
 * Scrolls to the first reply, just below the post.
 */
class ReplyListClickListener implements View.OnClickListener {
	private CommentNewActivity activity;

	ReplyListClickListener(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.commentListView.getRefreshableView().setSelection(1);
	}
}
