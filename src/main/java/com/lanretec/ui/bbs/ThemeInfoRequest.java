/*
 * Sends the post's themeId, read from the activity at construction, along with the userId every
 * BbsRequest carries.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;

/**
 * Asks for the post's counts and whether the user praised it and follows its author.
 */
class ThemeInfoRequest extends BbsRequest {

	ThemeInfoRequest(CommentNewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("themeId", activity.themeId);
	}
}
