/*
 * On each broadcast, empties and redraws the reply list at once, then asks for replies in the
 * current order and for the post's info; the empty list makes the reload start at page 1.
 */
package com.lanretec.ui.bbs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * After a delete, reloads the replies and the post; a deleted post closes the screen.
 */
class ReplyReceiver extends BroadcastReceiver {
	private CommentNewActivity activity;

	ReplyReceiver(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.comments.clear();
		activity.commentAdapter.notifyDataSetChanged();
		activity.loadComments(activity.sortType);
		activity.loadThemeInfo();
	}
}
