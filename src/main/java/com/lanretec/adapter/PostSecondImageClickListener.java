/*
 * Opens the post's images starting at index 1.
 */
package com.lanretec.adapter;

import com.lanretec.model.Post;

class PostSecondImageClickListener extends PostFirstImageClickListener {

	PostSecondImageClickListener(PostAdapter adapter, Post item) {
		super(adapter, item, 1);
	}
}
