/*
 * Compares the post's userId with g.c().getUserId() and, on a match, opens the delete confirmation
 * for the post under "themeId"; the long press is always consumed.
 */
package com.lanretec.ui.bbs;

import android.view.View;

/**
 * A long press on the post deletes it when it is the user's own.
 */
class CommentLongClickListener implements View.OnLongClickListener {
	private CommentNewActivity activity;

	CommentLongClickListener(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		// A userId of 0 never matches, so a post with no known author is never offered.
		if (activity.userId != 0 && activity.userId == android.support.a.a.g.c().getUserId()) {
			DeleteDialog.show(activity, "themeId", Integer.parseInt(activity.themeId));
		}
		return true;
	}
}
