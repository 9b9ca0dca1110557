package com.lanretec.ui.me;

/**
 * Sends the keyword the activity holds when the request is built, always with page 1.
 */
class KeywordSearchRequest extends MeRequest {
	KeywordSearchRequest(SchoolSearchActivity activity, int method, String url, KeywordSearchSuccessListener listener, KeywordSearchErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("keyword", activity.keyword).put("page", 1);
	}
}
