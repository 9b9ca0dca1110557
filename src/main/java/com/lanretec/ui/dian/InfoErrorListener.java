/*
 * When the book-info request fails, closes the loading dialog and shows the network-error toast on
 * the BookActivity.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class InfoErrorListener implements Response.ErrorListener {
	private final BookActivity activity;

	InfoErrorListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, activity.getString(R.string.net_error));
	}
}
