/*
 * When the favourite request fails, shows the network-error toast on the BookActivity and leaves
 * the shown collected state as it was.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class FavoriteErrorListener implements Response.ErrorListener {
	private final BookActivity activity;

	FavoriteErrorListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, activity.getString(R.string.net_error));
	}
}
