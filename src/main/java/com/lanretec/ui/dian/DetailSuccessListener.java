/*
 * Parses the book-detail response and, when the first entry of its list reports collected as 1,
 * adjusts the shown collect count and marks the book as collected.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the book as collected when the user has it among the favourites. */
class DetailSuccessListener implements Response.Listener<String> {
	private final BookActivity activity;
	/**
	 * True when the request was started together with the loading dialog, which then has to be
	 * closed here.
	 */
	private final boolean dialog;

	DetailSuccessListener(BookActivity activity, boolean dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		if (dialog) {
			activity.loadingDialog.dismiss();
		}
		try {
			JSONObject detail = new JSONObject(response).getJSONArray("list").getJSONObject(0);
			if (detail.optInt("collected") == 1) {
				activity.bookInfo.setCollectCount(detail.optInt("collectCount") - 1);
				BookActivity.showCollected(activity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
