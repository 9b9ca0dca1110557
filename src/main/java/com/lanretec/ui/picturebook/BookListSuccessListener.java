/*
 * Stops the loading indicators on every answer, then has AnswerUtil.books fill bookList, marking
 * the answer as a first page when pageNo is 1.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.adapter.PicBookAdapter;
import com.lanretec.util.AnswerUtil;

class BookListSuccessListener implements Response.Listener<String> {
	private PicBookTypeInfoActivity activity;

	BookListSuccessListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		activity.scrollRefresh.onRefreshComplete();
		// A false result leaves the grid as it was.
		if (AnswerUtil.books(activity, response, activity.bookList, activity.pageNo == 1)) {
			// The adapter is created on the first good answer and reused afterwards, since it
			// always wraps the same bookList.
			if (activity.bookAdapter == null) {
				activity.bookAdapter = new PicBookAdapter(activity, activity.bookList);
				activity.bookGrid.setAdapter(activity.bookAdapter);
			}
			activity.bookAdapter.notifyDataSetChanged();
		}
	}
}
