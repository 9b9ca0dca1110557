/*
 * Hands the raw response text to DianActivity.parseBook, which does all the parsing.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;

class BookLoadSuccessListener implements Response.Listener<String> {
	private final DianActivity activity;

	BookLoadSuccessListener(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.parseBook(response);
	}
}
