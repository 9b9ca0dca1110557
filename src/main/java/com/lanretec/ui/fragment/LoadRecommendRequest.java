/*
 * Sends the current book's id and type, taken from the fragment's activity, and the fragment's
 * age, all read when the request is built.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class LoadRecommendRequest extends ParamRequest {

	LoadRecommendRequest(LocalPicBookFragmentPlayOver fragment, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "id", fragment.activity.book.getBookId(), "type",
				fragment.activity.book.getBookType(), "age", fragment.age);
	}
}
