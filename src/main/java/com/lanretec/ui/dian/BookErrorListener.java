/*
 * Only prints the error's stack trace; the activity is not changed.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Without the server's book there is nothing to share; the share button says so. */
class BookErrorListener implements Response.ErrorListener {

	BookErrorListener(LocalDianActivity activity) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
