/*
 * Sends the given avatar string; the stored avatar changes only from the server's answer.
 */
package com.lanretec.ui.me;

class UploadAvatarRequest extends MeRequest {
	UploadAvatarRequest(InfoActivity activity, int method, String url, UploadAvatarSuccessListener listener, UploadAvatarErrorListener errorListener, String avatar) {
		super(method, url, listener, errorListener);
		put("avatar", avatar);
	}
}
