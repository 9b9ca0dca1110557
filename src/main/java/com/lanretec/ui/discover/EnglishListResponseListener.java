/*
 * Handles an English list answer. It dismisses the loading dialog, ends the refresh animation, has
 * AnswerUtil.books parse the answer into listData while telling it whether this is page 1, and
 * then redraws the grid.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.util.AnswerUtil;

class EnglishListResponseListener implements Response.Listener<String> {
	private ListenEnglishListActivity activity;

	EnglishListResponseListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		activity.listGrid.onRefreshComplete();
		if (AnswerUtil.books(activity, response, activity.listData, activity.pageNo == 1)) {
			// The adapter is created and attached only on the first good answer. Later answers
			// change listData in place and only notify it.
			if (activity.listAdapter == null) {
				activity.listAdapter = new BookShelfAdapter(activity, activity.listData);
				activity.listGrid.getRefreshableView().setAdapter(activity.listAdapter);
			}
			activity.listAdapter.notifyDataSetChanged();
		}
	}
}
