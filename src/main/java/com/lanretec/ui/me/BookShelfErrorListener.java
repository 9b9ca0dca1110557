/*
 * Cleans up after a failed favourites request. The loading dialog closes if one is shown, the
 * grid's refresh indicator stops so the user can pull again, and then a failure toast appears.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

class BookShelfErrorListener implements Response.ErrorListener {
	private FavoritesActivity activity;

	BookShelfErrorListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.gridView.onRefreshComplete();
		ToastUtil.show(activity, activity.getString(R.string.settings_request_failed));
	}
}
