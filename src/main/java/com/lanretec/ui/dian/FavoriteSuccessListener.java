/*
 * Reads the favourite response: code 1 marks the book as collected on the BookActivity, and the
 * server's info text is toasted in either case.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteSuccessListener implements Response.Listener<String> {
	private final BookActivity activity;

	FavoriteSuccessListener(BookActivity activity, boolean collected) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject answer = new JSONObject(response);
			if (answer.optInt("code") == 1) {
				BookActivity.showCollected(activity);
			}
			// Shown whether or not code is 1, so a refusal message from the server also reaches
			// the user.
			ToastUtil.show(activity, JsonUtil.getString(answer, "info"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
