/*
 * Asks for one page of math books of size BookLists.PAGE_SIZE, sending the category index as level
 * and the sort index as pressId.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

final class MathBookListRequest extends ParamRequest {

	MathBookListRequest(TabMathFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "page", fragment.page, "pageSize", BookLists.PAGE_SIZE, "level",
				fragment.categoryIndex, "pressId", fragment.sortIndex);
	}
}
