/*
 * Turns an answer holding a page of favourites into Book entries for the grid. The dialog and pull
 * indicator are cleared first, whatever the answer, so the screen is never left waiting.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.model.Book;
import com.lanretec.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Adds a page of favourites to the grid; page 1 replaces what was shown. */
class BookShelfSuccessListener implements Response.Listener<String> {
	private FavoritesActivity activity;

	BookShelfSuccessListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.gridView.onRefreshComplete();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("code") != 1) {
				ToastUtil.show(activity, json.getString("info"));
				return;
			}
			JSONArray array = json.getJSONArray("list");
			if (activity.pageIndex == 1) {
				activity.books.clear();
			} else if (array.length() == 0) {
				activity.pageIndex--;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Book book = new Book();
				book.setBookId(o.getInt("bookId"));
				book.setBookType(o.getInt("bookType"));
				book.setTitle(o.getString("Title"));
				book.setPic(o.getString("Pic"));
				activity.books.add(book);
			}
			// The adapter is created by the first successful answer and reused after that.
			if (activity.adapter == null) {
				activity.adapter = new BookShelfAdapter(activity, activity.books);
				activity.gridView.getRefreshableView().setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			// A parsing failure only prints a stack trace and shows nothing to the user.
			e.printStackTrace();
		}
	}
}
