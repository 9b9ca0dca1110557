/*
 * Ends a failed post-list load: closes the loading dialog, stops the pull indicator and shows the
 * network toast; the page number is left unchanged.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class BbsPostListErrorListener implements Response.ErrorListener {
	private TabBbsFragment fragment;

	BbsPostListErrorListener(TabBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.network_none));
	}
}
