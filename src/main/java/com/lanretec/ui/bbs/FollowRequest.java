/*
 * Adds the author's id, read from activity.userId at construction, as "followId" next to the
 * user's own userId.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;

/**
 * Follows or unfollows the post's author.
 */
class FollowRequest extends BbsRequest {

	FollowRequest(CommentNewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("followId", "" + activity.userId);
	}
}
