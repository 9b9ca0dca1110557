/*
 * Any network failure of a post shows the no-network message. The input is cleared only on
 * success, so the text stays for another try.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class SendCommentErrorListener implements Response.ErrorListener {
	private BbsFragment fragment;

	SendCommentErrorListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.network_none));
	}
}
