/*
 * A failed view count only shows the network_none message; the follow button gets no listener, and
 * the post info is not requested.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

class ViewPostError implements Response.ErrorListener {
	private CommentNewActivity activity;

	ViewPostError(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, activity.getString(R.string.network_none));
	}
}
