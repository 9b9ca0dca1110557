/*
 * Posts userId and the comma-joined ids of selectedBooks, both read from the activity when Volley
 * asks for the body rather than when the request is built.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanretec.model.Book;

import java.util.HashMap;
import java.util.Map;

/** Sends the ids of the selected books, separated by commas. */
class DeleteFavoritesRequest extends StringRequest {
	private FavoritesActivity activity;

	DeleteFavoritesRequest(FavoritesActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		StringBuilder ids = new StringBuilder();
		for (Book book : activity.selectedBooks) {
			// A comma goes before every id but the first, so books with ids 4, 7 and 9 give
			// "4,7,9".
			ids.append(ids.length() > 0 ? "," : "").append(book.getBookId());
		}
		Map<String, String> params = new HashMap<String, String>();
		// The user id is also read at send time and turned into a string with String.valueOf.
		params.put("userId", String.valueOf(android.support.a.a.g.c().getUserId()));
		params.put("ids", ids.toString());
		return params;
	}
}
