/*
 * Handles the answer to a sent post.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;

/**
 * A sent post closes the popup and reloads the list from its first page.
 */
class SendCommentSuccessListener implements Response.Listener<String> {
	private BbsFragment fragment;

	SendCommentSuccessListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// BbsRequest.answer returns null for a rejected post; then the popup and input stay as
		// they are.
		if (BbsRequest.answer(fragment.getActivity(), response) != null) {
			fragment.commentInput.setText(null);
			BbsFragment.dismissPopup(fragment);
			// Resets to page 1 so the reload shows the new post from the top of the list.
			fragment.page = 1;
			fragment.loadComments();
		}
	}
}
