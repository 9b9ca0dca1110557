/*
 * Asks for one page of books with PAGE_SIZE; the chosen filter position goes as level and the
 * chosen order position as pressId, 0 being the all choice.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

final class ChineseBookListRequest extends ParamRequest {

	ChineseBookListRequest(TabChineseFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "page", fragment.page, "pageSize", BookLists.PAGE_SIZE, "level",
				fragment.filterIndex, "pressId", fragment.orderIndex);
	}
}
