/*
 * The refresh spinner is ended first, whatever the answer, so it never stays spinning on a failed
 * code.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;
import com.lanretec.model.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds the page of replies; with none at all, the list shows the row that invites the first one.
 */
class LoadCommentsResponse implements Response.Listener<String> {
	private CommentNewActivity activity;

	LoadCommentsResponse(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.commentListView.onRefreshComplete();
		JSONObject root = BbsRequest.answer(activity, response);
		if (root == null) {
			return;
		}
		// Page 1 replaces what the list held, and later pages append to it.
		if (activity.pageNumber == 1) {
			activity.comments.clear();
		}
		JSONArray list = root.optJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			activity.comments.add(new Comment(list.optJSONObject(i)));
		}
		if (activity.comments.isEmpty()) {
			// The blank Comment is the placeholder row, added only when the whole list, not just
			// this page, is empty.
			activity.comments.add(new Comment());
		}
		activity.commentAdapter.notifyDataSetChanged();
	}
}
