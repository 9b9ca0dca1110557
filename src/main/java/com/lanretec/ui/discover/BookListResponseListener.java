/*
 * Handles a book list answer and also opens the detail page of a tapped book. The grid's adapter
 * is created on the first good answer, and the grid's item listener is set at the same time.
 */
package com.lanretec.ui.discover;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.util.AnswerUtil;

/** Shows a page of books; a book opens its detail. */
class BookListResponseListener implements Response.Listener<String>, AdapterView.OnItemClickListener {
	private ListenBookListActivity activity;

	BookListResponseListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// The refresh animation ends before parsing, so even an answer AnswerUtil rejects stops
		// it.
		activity.bookGrid.onRefreshComplete();
		// AnswerUtil.books is told whether this is page 1. A false return leaves the grid as it
		// was.
		if (AnswerUtil.books(activity, response, activity.bookList, activity.pageNo == 1)) {
			// The adapter and item listener are attached only once. Later answers change bookList
			// in place and only notify the adapter.
			if (activity.bookAdapter == null) {
				activity.bookAdapter = new BookShelfAdapter(activity, activity.bookList);
				activity.bookGrid.getRefreshableView().setAdapter(activity.bookAdapter);
				activity.bookGrid.setOnItemClickListener(this);
			}
			activity.bookAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes bookList directly, with no header count subtracted.
		Book book = activity.bookList.get(position);
		// The from extra is 1, as in the English list's item listener.
		activity.startActivity(new Intent(activity, BookActivity.class).putExtra("id", book.getId())
				.putExtra("type", book.getType()).putExtra("from", 1));
	}
}
