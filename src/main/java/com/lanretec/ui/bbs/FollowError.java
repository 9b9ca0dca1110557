/*
 * Hands the failure to CommentNewActivity.ignoreMessage with the error's message, which a
 * Throwable may leave null.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowError implements Response.ErrorListener {
	private CommentNewActivity activity;

	FollowError(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommentNewActivity.ignoreMessage(activity, error.getMessage());
	}
}
