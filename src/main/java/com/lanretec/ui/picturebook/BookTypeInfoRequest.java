/*
 * Plain string request with no parameters, so anything the server needs must be carried in the
 * url.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class BookTypeInfoRequest extends StringRequest {

	BookTypeInfoRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
