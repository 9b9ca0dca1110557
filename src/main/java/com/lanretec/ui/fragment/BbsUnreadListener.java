/*
 * Reads the count from a good answer into fragment.unreadCount and sets the bell from it; an error
 * answer changes nothing.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;

import org.json.JSONObject;

/**
 * Shows the bell when there are more replies than when they were last seen.
 */
class BbsUnreadListener implements Response.Listener<String> {
	private NewBbsFragment fragment;

	BbsUnreadListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		JSONObject root = BbsRequest.answer(fragment.getActivity(), response);
		if (root != null) {
			fragment.unreadCount = root.optInt("count");
			// Strictly greater: with oldCommentCount 4, a count of 4 hides the bell and 5 shows
			// it; a missing count reads as 0.
			fragment.bellIcon.setVisibility(fragment.unreadCount > fragment.oldCommentCount ? View.VISIBLE : View.GONE);
		}
	}
}
