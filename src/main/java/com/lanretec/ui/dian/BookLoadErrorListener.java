/*
 * On a failed book load, dismisses the activity's loading dialog, which must already exist, and
 * shows a toast with a resource string.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.util.ToastUtil;

class BookLoadErrorListener implements Response.ErrorListener {
	private final DianActivity activity;

	BookLoadErrorListener(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, activity.getString(2131361890));
	}
}
