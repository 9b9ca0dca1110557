/*
 * Offers deletion of a reply on long press when the reply is the current user's own.
 */
package com.lanretec.adapter;

import android.view.View;

import com.lanretec.model.Comment;
import com.lanretec.ui.bbs.DeleteDialog;

/**
 * A long press on one of the user's own replies deletes it.
 */
class CommentLongClickListener implements View.OnLongClickListener {
	private CommentNewAdapter adapter;
	private Comment comment;

	CommentLongClickListener(CommentNewAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public boolean onLongClick(View view) {
		// Compares with the stored user's id; for another user's reply the press is still
		// consumed, so no normal click follows.
		if (comment.getUserId() == android.support.a.a.g.c().getUserId()) {
			DeleteDialog.show(adapter.mContext, "commentId", comment.getId());
		}
		return true;
	}
}
