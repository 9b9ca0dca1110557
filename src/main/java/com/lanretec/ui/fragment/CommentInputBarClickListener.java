/*
 * Does the reverse of CommentBackClickListener: it hides the bar, shows the send button, and
 * focuses the comment input before asking TabCommentFragment for the soft keyboard.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/** Opens the comment input in place of the bar. */
class CommentInputBarClickListener implements View.OnClickListener {
	private final TabCommentFragment fragment;

	CommentInputBarClickListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.inputBar.setVisibility(View.GONE);
		fragment.sendButton.setVisibility(View.VISIBLE);
		fragment.commentInput.requestFocus();
		TabCommentFragment.showSoftKeyboard(fragment);
	}
}
