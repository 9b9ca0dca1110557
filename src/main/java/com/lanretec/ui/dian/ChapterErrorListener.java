/*
 * Any failure of the chapter request ends in activity.loadMenu; the error itself is neither shown
 * nor logged.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Falls back to the chapters kept from an earlier answer. */
class ChapterErrorListener implements Response.ErrorListener {
	private final DianActivity activity;

	ChapterErrorListener(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadMenu();
	}
}
