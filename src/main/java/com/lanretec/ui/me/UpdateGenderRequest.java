/*
 * Sends the activity's selectedIndex as the gender value, read when the request is built.
 */
package com.lanretec.ui.me;

class UpdateGenderRequest extends MeRequest {
	UpdateGenderRequest(InfoActivity activity, int method, String url, UpdateGenderSuccessListener listener, UpdateGenderErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("gender", activity.selectedIndex);
	}
}
