/*
 * For BbsFragment, a page 1 answer clears the old comments and passes the raw answer to g.a
 * together with the json_bbs_url string; parseComments then adds the new items, and later pages
 * are only appended.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.R;

/**
 * The first page replaces the list and is kept for when the network is gone.
 */
class CommentSuccessListener implements Response.Listener<String> {
	private BbsFragment fragment;

	CommentSuccessListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (fragment.page == 1) {
			fragment.comments.clear();
			android.support.a.a.g.a(fragment.getString(R.string.json_bbs_url), response);
		}
		fragment.parseComments(response);
	}
}
