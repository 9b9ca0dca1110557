/*
 * Passes the method, URL and listeners to ParamRequest with no extra parameters, so the request is
 * the same whatever page or choice is current.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

final class EnglishCategoryRequest extends ParamRequest {

	EnglishCategoryRequest(TabEnglishFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
