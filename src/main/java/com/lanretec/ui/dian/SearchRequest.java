/*
 * Search request whose parameters are fixed at construction: the keyword from lastKeyword, the
 * page number and a page size of 8.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** One page of the books found for the last keyword. */
class SearchRequest extends StringRequest {
	private final Map<String, String> params = new HashMap<String, String>();

	SearchRequest(SearchActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int page) {
		super(method, url, listener, errorListener);
		// Read when the request is built, so later changes to lastKeyword do not affect this
		// request.
		params.put("keyword", activity.lastKeyword);
		params.put("page", String.valueOf(page));
		params.put("pageSize", "8");
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
