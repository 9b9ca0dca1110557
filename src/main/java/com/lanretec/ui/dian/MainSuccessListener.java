/*
 * Broadcasts action_update_bookshelf only when the response code is 1 and its list is non-empty;
 * an empty list or another code sends nothing.
 */
package com.lanretec.ui.dian;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** New books on the shelf: the home tab's shelf is told to refresh. */
final class MainSuccessListener implements Response.Listener<String> {
	private final MainActivity activity;

	MainSuccessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// A missing code or list throws JSONException, which is only logged.
			if (json.getInt("code") == 1 && json.getJSONArray("list").length() > 0) {
				activity.sendBroadcast(new Intent("action_update_bookshelf"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
