/*
 * On a failed detail request, closes the BookActivity's loading dialog and shows no message, so
 * the screen stays as it was.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
	private final BookActivity activity;

	DetailErrorListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
	}
}
