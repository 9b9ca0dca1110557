/*
 * Handles the server's reply to a praise request made from a post row.
 */
package com.lanretec.adapter;

import com.android.volley.Response;
import com.lanretec.model.Post;
import com.lanretec.ui.bbs.BbsRequest;

import org.json.JSONObject;

/**
 * Marks the post praised with the count the server gives.
 */
class PraiseSuccessListener implements Response.Listener<String> {
	private PostAdapter adapter;
	private Post item;

	PraiseSuccessListener(PostAdapter adapter, PostViewHolder holder, Post item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onResponse(String response) {
		// A null answer means the reply was refused, and nothing changes; otherwise praiseCount is
		// read from the answer, as 0 when it is absent.
		JSONObject root = BbsRequest.answer(adapter.mContext, response);
		if (root != null) {
			item.setPraised(true);
			item.setLikeCount(root.optInt("praiseCount"));
			// Redraws every row, so the praised icon and new count show.
			adapter.notifyDataSetChanged();
		}
	}
}
