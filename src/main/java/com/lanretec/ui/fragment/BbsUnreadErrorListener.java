/*
 * A failed unread-count request gets no toast, and unreadCount keeps its last value.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Without an answer the bell stays as it is.
 */
class BbsUnreadErrorListener implements Response.ErrorListener {

	BbsUnreadErrorListener(NewBbsFragment fragment) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
