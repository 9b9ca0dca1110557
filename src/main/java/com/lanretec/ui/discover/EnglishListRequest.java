/*
 * Request for one page of the English list. It sends the picked level and press positions (0
 * meaning all), the activity's pageNo and a page size of 4, read when the request is built.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class EnglishListRequest extends ParamRequest {

	EnglishListRequest(ListenEnglishListActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "level", activity.selectedA, "pressId", activity.selectedB,
				"page", activity.pageNo, "pageSize", 4);
	}
}
