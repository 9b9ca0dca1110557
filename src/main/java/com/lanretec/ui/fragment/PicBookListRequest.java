/*
 * Requests page pageNo of typeId's picture books, PAGE_SIZE per page; every filter is read when
 * the request is built, so later changes need a new load.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.R;
import com.lanretec.util.ParamRequest;

/** The saved age range (lowest and highest age) and the grade and semester taken on their buttons. */
final class PicBookListRequest extends ParamRequest {

	PicBookListRequest(TabPictureBookFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "typeId", fragment.typeId, "page", fragment.pageNo, "pageSize",
				BookLists.PAGE_SIZE, "minAge", fragment.ageFilter, "maxAge", fragment.maxAgeFilter, "grade",
				GradeFilterClickListener.value(fragment, R.id.id_7f0901cc), "semester", GradeFilterClickListener.value(fragment, R.id.id_7f0901d5));
	}
}
