/*
 * Plain Volley string request for the English list's press filter; it adds nothing to
 * StringRequest beyond its own type.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class EnglishListPressRequest extends StringRequest {

	EnglishListPressRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
