/*
 * Sends the current book's id and type, the fragment's pageNumber and its age as name and value
 * pairs. They are read when the request is built, so pageNumber must already be advanced.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class PlayOverRecommendRequest extends ParamRequest {

	PlayOverRecommendRequest(PicBookFragmentPlayOver fragment, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "id", fragment.activity.book.getId(), "type",
				fragment.activity.book.getType(), "page", fragment.pageNumber, "age", fragment.age);
	}
}
