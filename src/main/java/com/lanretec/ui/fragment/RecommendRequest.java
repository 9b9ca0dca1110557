package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class RecommendRequest extends ParamsRequest {

	RecommendRequest(MainFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "userId", fragment.userInfo.getUserId(), "page", fragment.page);
	}
}
