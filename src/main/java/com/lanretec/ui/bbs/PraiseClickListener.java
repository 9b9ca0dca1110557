/*
 * One object serves as the click handler and both Volley listeners, and each click posts themeId
 * to the praise url.
 */
package com.lanretec.ui.bbs;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.ToastUtil;

/**
 * Praises the post, then shows its new state.
 */
class PraiseClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
	private CommentNewActivity activity;

	PraiseClickListener(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		BbsRequest request = new BbsRequest(Request.Method.POST, activity.getString(R.string.request_url_praise), this, this);
		request.params.put("themeId", activity.themeId);
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onResponse(String response) {
		if (BbsRequest.answer(activity, response) != null) {
			// The icon and count are not changed here; they come back through loadThemeInfo, so
			// the screen shows the server's figures.
			activity.loadThemeInfo();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, activity.getString(R.string.network_none));
	}
}
