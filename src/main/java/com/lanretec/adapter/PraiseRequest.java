/*
 * A forum request that sends the post's id as the themeId form parameter; everything else goes to
 * BbsRequest.
 */
package com.lanretec.adapter;

import com.android.volley.Response;
import com.lanretec.model.Post;
import com.lanretec.ui.bbs.BbsRequest;

class PraiseRequest extends BbsRequest {

	PraiseRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Post item) {
		super(method, url, listener, errorListener);
		params.put("themeId", "" + item.getId());
	}
}
