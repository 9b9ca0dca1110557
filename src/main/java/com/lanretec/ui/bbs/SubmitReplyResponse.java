/*
 * Re-enables send for any answer; only on code 1 does it clear and hide the input, show the reply
 * bar again, empty the list so the reload starts at page 1, and refresh the post info.
 */
package com.lanretec.ui.bbs;

import android.view.View;

import com.android.volley.Response;

/**
 * A sent reply closes the input and reloads the replies and the post's counts.
 */
class SubmitReplyResponse implements Response.Listener<String> {
	private CommentNewActivity activity;

	SubmitReplyResponse(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.sendButton.setEnabled(true);
		if (BbsRequest.answer(activity, response) != null) {
			activity.replyInput.setText(null);
			activity.replyInputPanel.setVisibility(View.GONE);
			activity.replyBar.setVisibility(View.VISIBLE);
			activity.comments.clear();
			activity.commentAdapter.notifyDataSetChanged();
			activity.loadComments(activity.sortType);
			activity.loadThemeInfo();
		}
	}
}
