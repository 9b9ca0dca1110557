/*
 * Shared listener for a post's three image slots. The two-argument constructor starts at index 0,
 * and the subclasses pass 1 and 2.
 */
package com.lanretec.adapter;

import android.view.View;

import com.lanretec.model.Post;

/**
 * Opens the post's images at the first one; the second and third listeners at theirs.
 */
class PostFirstImageClickListener implements View.OnClickListener {
	private PostAdapter adapter;
	private Post item;
	private int position;

	PostFirstImageClickListener(PostAdapter adapter, Post item) {
		this(adapter, item, 0);
	}

	PostFirstImageClickListener(PostAdapter adapter, Post item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Gives the adapter the post's full image URL string together with the index to start at.
		adapter.goToImageBrower(item.getImageUrls(), position);
	}
}
