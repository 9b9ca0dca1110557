/*
 * Builds the shelf-update request from the user's id and the shelf's book ids.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;
import com.lanretec.model.Book;

/** Sends the whole shelf as it should be now: the ids of its books, in order. */
final class UpdateShelfRequest extends ParamRequest {

	UpdateShelfRequest(MainFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "userId", fragment.userInfo.getUserId(), "bookIds", ids(fragment));
	}

	/**
	 * Joins the book ids with commas: a shelf of ids 4, 9 and 12 gives "4,9,12", and an empty
	 * shelf gives an empty string.
	 */
	private static String ids(MainFragment fragment) {
		StringBuilder ids = new StringBuilder();
		for (Book book : fragment.shelfBooks) {
			// The separator is added before every id except the first, so there is no leading or
			// trailing comma.
			if (ids.length() > 0) ids.append(',');
			ids.append(book.getBookId());
		}
		return ids.toString();
	}
}
