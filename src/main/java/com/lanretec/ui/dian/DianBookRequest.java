/*
 * Book request whose parameters are the id and type of the DianActivity's book, passed to
 * ParamRequest as alternating names and values.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class DianBookRequest extends ParamRequest {

	DianBookRequest(DianActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "id", activity.book.getId(), "type", activity.book.getType());
	}
}
