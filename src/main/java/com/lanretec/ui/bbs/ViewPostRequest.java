/*
 * Sends themeId, read at construction, along with the userId that every BbsRequest adds.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;

/**
 * Counts a view of the post.
 */
class ViewPostRequest extends BbsRequest {

	ViewPostRequest(CommentNewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("themeId", activity.themeId);
	}
}
