/*
 * Passes ParamRequest "id", "type" and "from", each followed by its value as the activity holds it
 * at construction.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class BookInfoRequest extends ParamRequest {

	BookInfoRequest(BookActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "id", activity.bookId, "type", activity.bookType, "from",
				activity.from);
	}
}
