/*
 * Parses one page of comments from the answer's "list" array and appends it to the fragment's
 * shared comments list. The list is shown through one CommentAdapter, made on the first answer and
 * only notified after that. CommentListRequest sends the fragment's page, so advancing it here
 * makes the next pull-up fetch the following page.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.adapter.CommentAdapter;
import com.lanretec.model.CommentItem;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Adds a page of comments; the next load asks for the next page. */
class CommentListListener implements Response.Listener<String> {
	private final TabCommentFragment fragment;

	CommentListListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// The view is null when the answer arrives after the fragment's view was destroyed, and
		// every step below needs it.
		if (fragment.getView() == null) {
			return;
		}
		fragment.listView.onRefreshComplete();
		try {
			JSONArray list = new JSONObject(response).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.getJSONObject(i);
				CommentItem comment = new CommentItem();
				comment.setPortrait(JsonUtil.getString(o, "avatar"));
				comment.setNickname(JsonUtil.getString(o, "nickName"));
				comment.setTime(JsonUtil.getString(o, "time"));
				comment.setContent(JsonUtil.getString(o, "content"));
				comment.setDescription(JsonUtil.getString(o, "quote"));
				fragment.comments.add(comment);
			}
			// An empty page leaves page unchanged, so pulling up again asks for the same page
			// instead of skipping past it.
			if (list.length() > 0) {
				fragment.page++;
			}
		} catch (JSONException e) {
			// A malformed answer keeps the comments parsed before the bad item; the adapter and
			// the empty view are still refreshed below.
			e.printStackTrace();
		}
		if (fragment.commentAdapter == null) {
			fragment.commentAdapter = new CommentAdapter(fragment.getActivity(), fragment.comments);
			fragment.listView.setAdapter(fragment.commentAdapter);
		} else {
			fragment.commentAdapter.notifyDataSetChanged();
		}
		fragment.getView().findViewById(2131296399)
				.setVisibility(fragment.comments.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
