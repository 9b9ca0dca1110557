package com.lanretec.adapter;

import com.lanretec.model.Post;

/**
 * Opens the post's images starting at index 2.
 */
class PostThirdImageClickListener extends PostFirstImageClickListener {

	PostThirdImageClickListener(PostAdapter adapter, Post item) {
		super(adapter, item, 2);
	}
}
