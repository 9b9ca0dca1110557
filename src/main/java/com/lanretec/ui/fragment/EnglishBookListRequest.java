package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class EnglishBookListRequest extends ParamsRequest {

	EnglishBookListRequest(TabEnglishFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "page", fragment.page, "grade", fragment.categoryIndex, "press",
				fragment.sortIndex);
	}
}
