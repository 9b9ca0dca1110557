package com.lanretec.ui.me;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.lanretec.ui.MyApplication;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private CommonActivity activity;

	LogoutConfirmListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyApplication.getRequestQueue().add(new LogoutRequest2(activity, Request.Method.POST,
				activity.getString(2131362269), new LogoutSuccessListener2(activity),
				new LogoutErrorListener2(activity)));
	}
}
