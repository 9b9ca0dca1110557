/*
 * Parameters collect in one map: the constructor adds userId, callers chain put before queueing,
 * and Volley reads that same map as the body.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** A request of the me screens: sends the signed-in user's id and the fields put on it. */
public class MeRequest extends StringRequest {
	private final Map<String, String> params = new HashMap<String, String>();

	public MeRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("userId", android.support.a.a.g.c().getUserId());
	}

	public final MeRequest put(String key, Object value) {
		// Values go through String.valueOf, so null becomes "null" and an Editable becomes its
		// text; a repeated key replaces the earlier value.
		params.put(key, String.valueOf(value));
		return this;
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
