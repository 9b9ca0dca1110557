/*
 * A forum request that sends the plate's id as the plateId form parameter; method, URL and
 * callbacks go unchanged to BbsRequest.
 */
package com.lanretec.adapter;

import com.android.volley.Response;
import com.lanretec.bean.Plate;
import com.lanretec.ui.bbs.BbsRequest;

class AttentionRequest extends BbsRequest {

	AttentionRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Plate plate) {
		super(method, url, listener, errorListener);
		params.put("plateId", "" + plate.getId());
	}
}
