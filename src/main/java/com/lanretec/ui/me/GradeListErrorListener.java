/*
 * After the shared failure message, drops the activity's grade list by setting it to null.
 */
package com.lanretec.ui.me;

import com.android.volley.VolleyError;

class GradeListErrorListener extends MeErrorListener {
	private final InfoActivity activity;

	GradeListErrorListener(InfoActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		activity.grades = null;
	}
}
