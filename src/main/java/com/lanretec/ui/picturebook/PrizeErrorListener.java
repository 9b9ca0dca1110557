/*
 * Runs when the prize-list request fails. It dismisses the loading dialog, ends the grid's refresh
 * so it can be pulled again, and shows the load-failed toast.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

class PrizeErrorListener implements Response.ErrorListener {
	private PrizeActivity activity;

	PrizeErrorListener(PrizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.gridView.onRefreshComplete();
		ToastUtil.show(activity, activity.getString(R.string.discover_load_failed));
	}
}
