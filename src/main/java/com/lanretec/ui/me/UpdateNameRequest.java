/*
 * Sends the given name as nickName; the same name must also go to UpdateNameSuccessListener.
 */
package com.lanretec.ui.me;

class UpdateNameRequest extends MeRequest {
	UpdateNameRequest(InfoActivity activity, int method, String url, UpdateNameSuccessListener listener, UpdateNameErrorListener errorListener, String name) {
		super(method, url, listener, errorListener);
		put("nickName", name);
	}
}
