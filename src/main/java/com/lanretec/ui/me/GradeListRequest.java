/*
 * Sends only the userId that MeRequest adds; the activity argument is not read.
 */
package com.lanretec.ui.me;

class GradeListRequest extends MeRequest {
	GradeListRequest(InfoActivity activity, int method, String url, GradeListSuccessListener listener, GradeListErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
