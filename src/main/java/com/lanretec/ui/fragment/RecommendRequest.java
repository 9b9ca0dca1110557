/*
 * Sends the user's id and the fragment's page. Both are read at construction, so page must be set
 * before requestRecommend builds the request.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

final class RecommendRequest extends ParamRequest {

	RecommendRequest(MainFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "userId", fragment.userInfo.getUserId(), "page", fragment.page);
	}
}
