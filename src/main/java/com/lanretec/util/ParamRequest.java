/*
 * A Volley string request whose form parameters come from a flat list of alternating names and
 * values; the constructor pairs them once and getParams hands back that map.
 */
package com.lanretec.util;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** A request that sends names and values, given in turn and read when it is made, as its form. */
public class ParamRequest extends StringRequest {
	private Map<String, String> params = new HashMap<String, String>();

	public ParamRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Object... namesAndValues) {
		super(method, url, listener, errorListener);
		// Pairs are read two at a time, so with an odd count the last name has no value and is
		// dropped. Both parts pass through String.valueOf, so a null becomes "null", and a
		// repeated name keeps its last value.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			params.put(String.valueOf(namesAndValues[i]), String.valueOf(namesAndValues[i + 1]));
		}
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
