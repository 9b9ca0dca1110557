/*
 * Handles a failed BbsFragment comment load by checking whether the list already holds comments;
 * an empty list is handed to loadCachedComments.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

/**
 * Without an answer an empty list shows what was kept from the last one.
 */
class CommentErrorListener implements Response.ErrorListener {
	private BbsFragment fragment;

	CommentErrorListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (fragment.comments.isEmpty()) {
			fragment.loadCachedComments();
		} else {
			// When comments are already shown they are kept; only the pull spinner and the dialog
			// end, and a no-network toast explains why nothing changed.
			fragment.listView.onRefreshComplete();
			fragment.loadingDialog.dismiss();
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.network_none));
		}
	}
}
