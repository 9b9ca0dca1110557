/*
 * Base for the login screens' form requests. Subclasses pass alternating names and values, and
 * Volley sends the collected map as the request's form body.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends the given names and values as form parameters, leaving out null values. */
class LoginRequest extends StringRequest {
	private final Map<String, String> params = new HashMap<String, String>();

	LoginRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String... namesAndValues) {
		super(method, url, listener, errorListener);
		// Pairs are read two at a time, so the array must hold an even count. A pair with a null
		// value is skipped; for example, mobile=null sends no mobile field. A later duplicate name
		// overwrites an earlier one.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			if (namesAndValues[i + 1] != null) {
				params.put(namesAndValues[i], namesAndValues[i + 1]);
			}
		}
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
