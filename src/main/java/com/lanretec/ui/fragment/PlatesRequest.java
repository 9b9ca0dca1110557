/*
 * Passes the method, URL and both listeners straight to StringRequest. The fragment argument adds
 * no parameters, so the plates URL alone decides what comes back.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class PlatesRequest extends StringRequest {

	PlatesRequest(DiscoverFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
