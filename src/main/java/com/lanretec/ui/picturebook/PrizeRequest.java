/*
 * A ParamRequest for the prize list of the activity's typeId, for page pageNo.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class PrizeRequest extends ParamRequest {

	PrizeRequest(PrizeActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		// The page size is fixed at 10 here; it is not read from the activity.
		super(method, url, listener, errorListener, "typeId", activity.typeId, "page", activity.pageNo, "pageSize", 10);
	}
}
