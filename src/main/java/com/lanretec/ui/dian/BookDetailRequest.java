/*
 * Passes ParamRequest the names "id", "type" and "userId", each followed by its value, read from
 * the activity and g.c() at construction.
 */
package com.lanretec.ui.dian;

import android.support.a.a.g;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class BookDetailRequest extends ParamRequest {

	BookDetailRequest(BookActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, boolean checked) {
		super(method, url, listener, errorListener, "id", activity.bookId, "type", activity.bookType, "userId",
				g.c().getUserId());
	}
}
