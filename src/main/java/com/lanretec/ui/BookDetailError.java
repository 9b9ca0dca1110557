/*
 * Handles a failed book-detail request by printing the stack trace; LocalPlayActivity's
 * selectedBook is left as it was.
 */
package com.lanretec.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Without the server's book there is nothing to share; the share button says so. */
class BookDetailError implements Response.ErrorListener {

	BookDetailError(LocalPlayActivity activity) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
