package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class ChineseBookOrderRequest extends ParamsRequest {

	ChineseBookOrderRequest(TabChineseFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
