/*
 * When the dialog button it is set on is pressed, queues a POST sign-out request. The request's
 * URL is the string resource with the fixed id, and it has its own success and error listeners.
 */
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
		MyApplication.getRequestQueue().add(new SignOutRequest(activity, Request.Method.POST,
				activity.getString(2131362269), new SignOutSuccessListener(activity),
				new SignOutErrorListener(activity)));
	}
}
