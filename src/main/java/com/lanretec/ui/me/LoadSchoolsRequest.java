package com.lanretec.ui.me;

/**
 * Always asks for page 1 of the activity's regionId; later pages use SchoolSearchResultsRequest.
 */
class LoadSchoolsRequest extends MeRequest {
	LoadSchoolsRequest(SchoolActivity activity, int method, String url, LoadSchoolsSuccessListener listener, LoadSchoolsErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("regionId", activity.regionId).put("page", 1);
	}
}
