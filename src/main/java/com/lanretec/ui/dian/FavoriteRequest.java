/*
 * Favourite request carrying the BookActivity's bookId and bookType plus the user id from g.c(),
 * passed to ParamRequest as name-value pairs.
 */
package com.lanretec.ui.dian;

import android.support.a.a.g;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class FavoriteRequest extends ParamRequest {

	FavoriteRequest(BookActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "id", activity.bookId, "type", activity.bookType, "userId",
				g.c().getUserId());
	}
}
