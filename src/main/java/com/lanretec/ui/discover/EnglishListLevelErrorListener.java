/*
 * When the level filter request fails, only a toast is shown. popupA stays unbuilt, so while it is
 * null the level filter tap does nothing.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class EnglishListLevelErrorListener implements Response.ErrorListener {
	private ListenEnglishListActivity activity;

	EnglishListLevelErrorListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, activity.getString(R.string.discover_load_failed));
	}
}
