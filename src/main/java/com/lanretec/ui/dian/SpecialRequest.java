/*
 * Volley request for one page of a special's books. Through ParamRequest it sends specialId (0
 * while the special is null), the activity's page and a page size of 4, all read when the request
 * is built.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class SpecialRequest extends ParamRequest {

	SpecialRequest(SpecialActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "specialId", activity.special == null ? 0 : activity.special.getId(),
				"page", activity.page, "pageSize", 4);
	}
}
