/*
 * Sign-in request; its typed listeners fix which answer and failure handlers it takes.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeRequest;

class MeSignInRequest extends MeRequest {
	MeSignInRequest(MeFragment fragment, int method, String url, MeSignInListener listener, MeSignInErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
