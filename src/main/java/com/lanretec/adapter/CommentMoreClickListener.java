/*
 * Points the comment screen's reply input at one reply by passing that reply's id and floor number
 * to the adapter's context.
 */
package com.lanretec.adapter;

import android.view.View;

import com.lanretec.model.Comment;

/**
 * Opens the reply input aimed at this reply.
 */
class CommentMoreClickListener implements View.OnClickListener {
	private CommentNewAdapter adapter;
	private Comment comment;

	CommentMoreClickListener(CommentNewAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		adapter.mContext.setReplyTarget(comment.getId(), comment.getFloorNumber());
	}
}
