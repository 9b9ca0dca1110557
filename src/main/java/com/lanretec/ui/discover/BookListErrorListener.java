/*
 * When the book list request fails, this ends the grid's refresh animation and shows a load-failed
 * toast. bookList and pageNo are left unchanged.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class BookListErrorListener implements Response.ErrorListener {
	private ListenBookListActivity activity;

	BookListErrorListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.bookGrid.onRefreshComplete();
		ToastUtil.show(activity, activity.getString(R.string.discover_load_failed));
	}
}
