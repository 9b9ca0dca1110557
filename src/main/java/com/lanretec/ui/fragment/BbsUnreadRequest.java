/*
 * A BbsRequest with the given method, URL and listeners and no parameters of its own; all it sends
 * comes from BbsRequest.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;

/**
 * Asks how many replies the user's posts have had from others.
 */
class BbsUnreadRequest extends BbsRequest {

	BbsUnreadRequest(NewBbsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
