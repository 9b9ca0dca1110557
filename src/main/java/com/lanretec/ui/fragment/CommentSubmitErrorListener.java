/*
 * Reports a failed comment submit with a network error toast; the typed text and the open input
 * stay as they were, so the user can send again.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class CommentSubmitErrorListener implements Response.ErrorListener {
	private final TabCommentFragment fragment;

	CommentSubmitErrorListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// getString throws once the fragment is detached, so the toast is shown only while it is
		// added.
		if (fragment.isAdded()) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.net_error));
		}
	}
}
