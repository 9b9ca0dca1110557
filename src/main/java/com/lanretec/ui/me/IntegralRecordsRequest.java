/*
 * Adds the page number as it is at construction, so pageIndex must be set before the request is
 * built.
 */
package com.lanretec.ui.me;

class IntegralRecordsRequest extends MeRequest {
	IntegralRecordsRequest(IntegralInfoActivity activity, int method, String url, IntegralRecordsSuccessListener listener, IntegralRecordsErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("page", activity.pageIndex);
	}
}
