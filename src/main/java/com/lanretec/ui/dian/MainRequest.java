package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for the latest books of the current user. */
final class MainRequest extends StringRequest {

	MainRequest(MainActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", String.valueOf(android.support.a.a.g.c().g()));
		return params;
	}
}
