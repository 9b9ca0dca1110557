package com.lanretec.ui.me;

/**
 * Adds the activity's regionId, read when the request is built, next to the userId.
 */
class LoadAreasRequest extends MeRequest {
	LoadAreasRequest(SchoolInCityActivity activity, int method, String url, LoadAreasSuccessListener listener, LoadAreasErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("regionId", activity.regionId);
	}
}
