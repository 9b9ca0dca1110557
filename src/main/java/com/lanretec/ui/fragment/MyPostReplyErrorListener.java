/*
 * A failed reply only shows the no-network text; the bar stays open and the typed reply is kept
 * for another try.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class MyPostReplyErrorListener implements Response.ErrorListener {
	private TabMyPostFragment fragment;

	MyPostReplyErrorListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.network_none));
	}
}
