package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class EnglishSortRequest extends ParamsRequest {

	EnglishSortRequest(TabEnglishFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
