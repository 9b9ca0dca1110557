package com.lanretec.util;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** A request that sends the given name and value pairs as its form parameters. */
public class ParamsRequest extends StringRequest {
	private final Map<String, String> params = new HashMap<String, String>();

	public ParamsRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Object... namesAndValues) {
		super(method, url, listener, errorListener);
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
		}
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
