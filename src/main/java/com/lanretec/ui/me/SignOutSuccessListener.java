/*
 * Parses the sign-out answer text as JSON and acts on its code field.
 */
package com.lanretec.ui.me;

import android.content.Intent;

import com.android.volley.Response;
import com.lanretec.model.UserInfo2;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** On success the saved login is cleared and the "logout" broadcast tells the main screen. */
class SignOutSuccessListener implements Response.Listener<String> {
	private CommonActivity activity;

	SignOutSuccessListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// Only code 1 counts as success. Any other code shows the server's info text and keeps
			// the screen open.
			if (json.getInt("code") == 1) {
				// A fresh, empty UserInfo2 goes to g.a before the broadcast and finish.
				android.support.a.a.g.a(new UserInfo2());
				activity.sendBroadcast(new Intent("logout"));
				activity.finish();
			} else {
				ToastUtil.show(activity, json.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
