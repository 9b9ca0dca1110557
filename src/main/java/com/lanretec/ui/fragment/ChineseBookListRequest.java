package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class ChineseBookListRequest extends ParamsRequest {

	ChineseBookListRequest(TabChineseFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "page", fragment.page, "grade", fragment.filterIndex, "press",
				fragment.orderIndex);
	}
}
