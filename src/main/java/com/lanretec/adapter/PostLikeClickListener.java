/*
 * Hands a tap on a post's like area to the adapter's praise, with the post and its row holder.
 */
package com.lanretec.adapter;

import android.view.View;

import com.lanretec.model.Post;

class PostLikeClickListener implements View.OnClickListener {
	private PostAdapter adapter;
	private Post item;
	private PostViewHolder holder;

	PostLikeClickListener(PostAdapter adapter, Post item, PostViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		adapter.praise(item, holder);
	}
}
