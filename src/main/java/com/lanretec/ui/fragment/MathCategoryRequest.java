package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class MathCategoryRequest extends ParamsRequest {

	MathCategoryRequest(TabMathFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
