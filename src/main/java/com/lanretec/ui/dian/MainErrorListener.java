/*
 * Error listener for the main request that only prints the failure; the user sees nothing.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MainErrorListener implements Response.ErrorListener {
	MainErrorListener(MainActivity activity) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
