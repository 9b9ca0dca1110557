/*
 * Adds type and page to the BbsRequest params, reading both from the fragment when the request is
 * built.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;

/**
 * A page of the user's posts (type 0) or of the posts the user replied to (type 1).
 */
class MyPostListRequest extends BbsRequest {

	MyPostListRequest(TabMyPostFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		// The numbers are turned into strings by concatenation.
		params.put("type", "" + fragment.type);
		params.put("page", "" + fragment.page);
	}
}
