/*
 * Hides the soft keyboard through the fragment, then swaps the send button back out for the input
 * bar, so that only one of the two is visible at a time.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/** Closes the comment input and shows the bar that opens it. */
class CommentBackClickListener implements View.OnClickListener {
	private final TabCommentFragment fragment;

	CommentBackClickListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		TabCommentFragment.hideSoftKeyboard(fragment);
		fragment.sendButton.setVisibility(View.GONE);
		fragment.inputBar.setVisibility(View.VISIBLE);
	}
}
