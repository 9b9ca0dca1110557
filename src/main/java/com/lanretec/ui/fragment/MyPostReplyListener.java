/*
 * Acts only when BbsRequest.answer returns non-null for the response: it hides the keyboard,
 * clears the input, closes the bar and loads page 1 again.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;
import com.lanretec.util.NetworkUtils;

/**
 * A sent reply closes the bar and reloads the list with its new counts.
 */
class MyPostReplyListener implements Response.Listener<String> {
	private TabMyPostFragment fragment;

	MyPostReplyListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (BbsRequest.answer(fragment.getActivity(), response) != null) {
			NetworkUtils.hideKeyboard(fragment.getActivity(), fragment.replyInput);
			fragment.replyInput.setText(null);
			fragment.replyBar.setVisibility(View.GONE);
			// Going back to page 1 reloads the list from its start.
			fragment.page = 1;
			fragment.loadPosts();
		}
	}
}
