/*
 * A ParamRequest for the picture-book type list. Its parameters are the age range from beginAge to
 * endAge and page pageNo of pageSize items.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class PicBookTypeRequest extends ParamRequest {

	PicBookTypeRequest(PicBookTypeActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		// The activity's values are read once, here, so the request must be built after pageNo has
		// been set for the page wanted.
		super(method, url, listener, errorListener, "beginAge", activity.beginAge, "endAge", activity.endAge,
				"page", activity.pageNo, "pageSize", activity.pageSize);
	}
}
