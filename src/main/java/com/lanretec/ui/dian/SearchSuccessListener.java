/*
 * Turns a search response into Book objects appended to the result list of the current search
 * type, then hands that list to SearchActivity for display. The loading view is hidden first,
 * whatever the outcome, and errors end in a toast.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.lanretec.model.Book;
import com.lanretec.ui.R;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

class SearchSuccessListener implements Response.Listener<String> {
	private final SearchActivity activity;
	private final boolean isReset;
	/**
	 * Page that was requested; only page 1 can show the no-result toast.
	 */
	private final int page;

	SearchSuccessListener(SearchActivity activity, boolean isReset, int page) {
		this.activity = activity;
		this.isReset = isReset;
		this.page = page;
	}

	@Override
	public void onResponse(String response) {
		SearchErrorListener.showResultLayout(activity);
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("code") != 1) {
				ToastUtil.show(activity, json.getString("info"));
				return;
			}
			JSONArray list = json.getJSONArray("list");
			// Type 1 fills dianResults and any other type audioResults; the list is appended to
			// here and never cleared.
			List<Book> books = SearchActivity.searchType == 1 ? activity.dianResults : activity.audioResults;
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.getJSONObject(i);
				Book book = new Book();
				// id, type and name are required and throw JSONException when absent, giving the
				// search-failed toast; pic, author and readCount go through JsonUtil.
				book.setId(o.getInt("id"));
				book.setBookType(o.getInt("type"));
				book.setTitle(o.getString("name"));
				book.setPic(JsonUtil.getString(o, "pic"));
				book.setAuthor(JsonUtil.getString(o, "author"));
				book.setReadCount(JsonUtil.getInt(o, "readCount"));
				books.add(book);
			}
			// Checked on the whole list after appending, so page 1 toasts only when that list is
			// still empty.
			if (books.isEmpty() && page == 1) {
				ToastUtil.show(activity, activity.getString(R.string.search_no_result));
			}
			SearchActivity.showResults(activity, books, isReset);
		} catch (JSONException e) {
			ToastUtil.show(activity, activity.getString(R.string.search_failed));
		}
	}
}
