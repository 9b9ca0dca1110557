package com.lanretec.ui.me;

/**
 * Asks with the regionId the county screen holds when the request is built.
 */
class LoadCountiesRequest extends MeRequest {
	LoadCountiesRequest(SchoolInCountyActivity activity, int method, String url, LoadCountiesSuccessListener listener, LoadCountiesErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("regionId", activity.regionId);
	}
}
