package com.lanretec.ui.me;

/**
 * Asks for the page after pageNumber, plus the activity's regionId: with pageNumber 2 it sends
 * page 3.
 */
class SchoolSearchResultsRequest extends MeRequest {
	SchoolSearchResultsRequest(SchoolActivity activity, int method, String url, SchoolSearchResultsSuccessListener listener, SchoolSearchResultsErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("regionId", activity.regionId).put("page", activity.pageNumber + 1);
	}
}
