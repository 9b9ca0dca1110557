/*
 * Asks for one page of books filtered by type, book id and the activity's age range. The values
 * are read when the request is built, and four books are asked for per page.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class BookListRequest extends ParamRequest {

	BookListRequest(PicBookTypeInfoActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "typeId", activity.typeId, "bookId", activity.bookId,
				"minAge", activity.minAge, "maxAge", activity.maxAge, "page", activity.pageNo, "pageSize", 4);
	}
}
