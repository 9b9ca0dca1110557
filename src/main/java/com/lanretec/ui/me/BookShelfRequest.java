/*
 * The request carries the user id from g.c() together with the activity's paging state.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for one page of the current user's favourite books. */
class BookShelfRequest extends StringRequest {
	private FavoritesActivity activity;

	BookShelfRequest(FavoritesActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", String.valueOf(android.support.a.a.g.c().getUserId()));
		params.put("pageIndex", String.valueOf(activity.pageIndex));
		params.put("pageSize", String.valueOf(activity.pageSize));
		return params;
	}
}
