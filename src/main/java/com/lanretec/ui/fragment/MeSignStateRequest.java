/*
 * Sign state request; its typed listeners fix the answer and failure handlers.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeRequest;

class MeSignStateRequest extends MeRequest {
	MeSignStateRequest(MeFragment fragment, int method, String url, MeSignStateListener listener, MeSignStateErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
