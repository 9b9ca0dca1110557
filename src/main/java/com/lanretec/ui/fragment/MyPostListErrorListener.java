/*
 * A failed page load ends the pull refresh and shows the no-network text; the page number is not
 * changed.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class MyPostListErrorListener implements Response.ErrorListener {
	private TabMyPostFragment fragment;

	MyPostListErrorListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.network_none));
	}
}
