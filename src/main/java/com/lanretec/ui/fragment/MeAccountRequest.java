/*
 * Points request for the me screen; the listener types tie it to the points answer and its
 * failure.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeRequest;

class MeAccountRequest extends MeRequest {
	MeAccountRequest(MeFragment fragment, int method, String url, MeAccountListener listener, MeAccountErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
