/*
 * Forwards the click to the activity's own onClick with replyBar as the view, so both paths share
 * one handler.
 */
package com.lanretec.ui.bbs;

import android.view.View;

/**
 * Opens the reply input for the post, as the reply bar does.
 */
class ReplyClickListener implements View.OnClickListener {
	private CommentNewActivity activity;

	ReplyClickListener(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(activity.replyBar);
	}
}
