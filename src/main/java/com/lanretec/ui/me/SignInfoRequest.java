/*
 * Request for one page of sign-in records, sending the activity's current page number.
 */
package com.lanretec.ui.me;

class SignInfoRequest extends MeRequest {
	SignInfoRequest(SignInfoActivity activity, int method, String url, SignInfoSuccessListener listener, SignInfoErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("page", activity.page);
	}
}
