package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

class LogoutErrorListener2 implements Response.ErrorListener {
	private CommonActivity activity;

	LogoutErrorListener2(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, activity.getString(R.string.settings_request_failed));
	}
}
