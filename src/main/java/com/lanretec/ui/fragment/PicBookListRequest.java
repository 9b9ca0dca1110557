package com.lanretec.ui.fragment;

import com.android.volley.Response;

final class PicBookListRequest extends ParamsRequest {

	PicBookListRequest(TabPictureBookFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "typeId", fragment.typeId, "page", fragment.pageNo, "age",
				fragment.ageFilter, "grade", fragment.gradeFilter, "semester", fragment.semesterFilter);
	}
}
