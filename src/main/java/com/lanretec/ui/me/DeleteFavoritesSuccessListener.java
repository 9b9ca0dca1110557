/*
 * Reads the JSON answer of a delete request and shows its info text whatever the code is.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** After a delete the manage mode ends and the list reloads from its first page. */
class DeleteFavoritesSuccessListener implements Response.Listener<String> {
	private FavoritesActivity activity;

	DeleteFavoritesSuccessListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			ToastUtil.show(activity, json.getString("info"));
			// Only code 1 changes state: the adapter leaves edit mode, the screen is updated for
			// that, and page 1 of the books is requested again.
			if (json.getInt("code") == 1) {
				activity.adapter.mIsEdit = false;
				activity.updateEditMode();
				activity.pageIndex = 1;
				activity.requestBooks();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
