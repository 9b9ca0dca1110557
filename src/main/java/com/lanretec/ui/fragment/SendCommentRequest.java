/*
 * Adds the input text as content to the params BbsRequest provides. It is read untrimmed when the
 * request is built.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;

class SendCommentRequest extends BbsRequest {

	SendCommentRequest(BbsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("content", fragment.commentInput.getText().toString());
	}
}
