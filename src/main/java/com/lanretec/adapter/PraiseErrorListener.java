/*
 * Handles a failed praise request: shows the no-network message and leaves the post and its row
 * unchanged.
 */
package com.lanretec.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class PraiseErrorListener implements Response.ErrorListener {
	private PostAdapter adapter;

	PraiseErrorListener(PostAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(adapter.mContext, adapter.mContext.getString(R.string.network_none));
	}
}
