/*
 * themeId, replyCommentId and the input text are read when the request is built, so they must be
 * set first; the content goes as typed, even when empty.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;

/**
 * Sends the reply to the post, or to the reply chosen with setReplyTarget.
 */
class SubmitReplyRequest extends BbsRequest {

	SubmitReplyRequest(CommentNewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("themeId", activity.themeId);
		params.put("commentId", "" + activity.replyCommentId);
		params.put("content", activity.replyInput.getText().toString());
	}
}
