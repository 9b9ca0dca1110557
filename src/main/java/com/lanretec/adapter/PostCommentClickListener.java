/*
 * Starts CommentNewActivity for one post, passing the bundle built by Post.toBundle as the
 * intent's extras.
 */
package com.lanretec.adapter;

import android.content.Intent;
import android.view.View;

import com.lanretec.model.Post;
import com.lanretec.ui.bbs.CommentNewActivity;

/**
 * Opens the post with its replies.
 */
class PostCommentClickListener implements View.OnClickListener {
	private PostAdapter adapter;
	private Post item;

	PostCommentClickListener(PostAdapter adapter, Post item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		adapter.mContext.startActivity(new Intent(adapter.mContext, CommentNewActivity.class).putExtras(item.toBundle()));
	}
}
