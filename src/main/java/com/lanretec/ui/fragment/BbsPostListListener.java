/*
 * Takes a post-list answer for a TabBbsFragment: closes the dialog and the pull indicator, merges
 * the posts through addPosts and refreshes the adapter only when the answer was good.
 */
package com.lanretec.ui.fragment;

import android.content.Context;

import com.android.volley.Response;
import com.lanretec.model.Post;
import com.lanretec.ui.bbs.BbsRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

class BbsPostListListener implements Response.Listener<String> {
	private TabBbsFragment fragment;

	BbsPostListListener(TabBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete();
		// fragment.page chooses between replacing the posts (page 1) and appending them (later
		// pages).
		if (addPosts(fragment.getActivity(), response, fragment.postList, fragment.page)) {
			fragment.adapter.notifyDataSetChanged();
		}
	}

	/** Adds the answer's posts to the list, emptied first for page 1; false when the answer is an error. */
	static boolean addPosts(Context context, String response, List<Post> posts, int page) {
		JSONObject root = BbsRequest.answer(context, response);
		if (root == null) {
			return false;
		}
		// Example: with 20 old posts and 10 in the answer, page 1 ends with 10 posts and page 2
		// with 30.
		if (page == 1) {
			posts.clear();
		}
		JSONArray list = root.optJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			posts.add(new Post(list.optJSONObject(i)));
		}
		return true;
	}
}
