/*
 * themeId, the sort and the page are read when the request is built; the page reset runs before
 * "page" is written, so a list just cleared always asks for page 1.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;

/**
 * Asks for a page of the post's replies in the given order; an emptied list starts again at page 1.
 */
class LoadCommentsRequest extends BbsRequest {

	LoadCommentsRequest(CommentNewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int sortType) {
		super(method, url, listener, errorListener);
		if (activity.comments.isEmpty()) {
			activity.pageNumber = 1;
		}
		params.put("themeId", activity.themeId);
		params.put("sort", "" + sortType);
		params.put("page", "" + activity.pageNumber);
	}
}
