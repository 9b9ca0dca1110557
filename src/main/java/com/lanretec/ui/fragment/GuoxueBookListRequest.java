/*
 * Sends categoryId and page from the fragment, read when the request is built, together with a
 * fixed pageSize of 4.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class GuoxueBookListRequest extends ParamRequest {

	GuoxueBookListRequest(TabGuoxueFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "categoryId", fragment.categoryId, "page", fragment.page,
				"pageSize", 4);
	}
}
