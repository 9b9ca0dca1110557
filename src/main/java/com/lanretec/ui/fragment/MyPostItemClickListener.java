/*
 * Post taps in the user's posts are handled as BbsPostItemClickListener handles them.
 */
package com.lanretec.ui.fragment;

class MyPostItemClickListener extends BbsPostItemClickListener {

	MyPostItemClickListener(TabMyPostFragment fragment) {
		super(fragment);
	}
}
