/*
 * Starts the list's pull-to-refresh from code, so the list's refresh listener runs just as it
 * would for a pull by hand.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/** A tap on the "no comments" view loads the comments again. */
class CommentEmptyViewClickListener implements View.OnClickListener {
	private final TabCommentFragment fragment;

	CommentEmptyViewClickListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listView.setRefreshing();
	}
}
