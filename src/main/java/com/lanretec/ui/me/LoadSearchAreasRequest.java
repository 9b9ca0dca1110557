package com.lanretec.ui.me;

/**
 * Asks with regionId fixed at 0 instead of a region held by the activity.
 */
class LoadSearchAreasRequest extends MeRequest {
	LoadSearchAreasRequest(SchoolSearchActivity activity, int method, String url, LoadSearchAreasSuccessListener listener, LoadSearchAreasErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("regionId", 0);
	}
}
