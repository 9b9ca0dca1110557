/*
 * Parses the detail reply with BookJson.list and stores the first book in the activity's
 * selectedBook.
 */
package com.lanretec.ui;

import com.android.volley.Response;
import com.lanretec.model.Book;
import com.lanretec.util.BookJson;

import org.json.JSONException;

import java.util.List;

/** The book as the server has it, for sharing. */
class BookDetailResponse implements Response.Listener<String> {
	private final LocalPlayActivity activity;

	BookDetailResponse(LocalPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			List<Book> books = BookJson.list(response);
			// An empty list or bad JSON leaves selectedBook unchanged.
			if (!books.isEmpty()) {
				activity.selectedBook = books.get(0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
