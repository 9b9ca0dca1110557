/*
 * Sends typeId, ageId, page and a fixed pageSize of 10, all read from the fragment when the
 * request is built.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class RankingListRequest extends ParamRequest {

	RankingListRequest(TabPicBookRankingFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "typeId", fragment.typeId, "ageId", fragment.ageId,
				"page", fragment.page, "pageSize", 10);
	}
}
