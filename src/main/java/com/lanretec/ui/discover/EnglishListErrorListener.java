/*
 * When the English list request fails, this dismisses the loading dialog, ends the grid's refresh
 * animation and shows a load-failed toast. listData and pageNo stay as they were.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class EnglishListErrorListener implements Response.ErrorListener {
	private ListenEnglishListActivity activity;

	EnglishListErrorListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.listGrid.onRefreshComplete();
		ToastUtil.show(activity, activity.getString(R.string.discover_load_failed));
	}
}
