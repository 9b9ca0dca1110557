/*
 * Opens CommentNewActivity for a tapped post, passing the bundle from Post.toBundle as the
 * intent's extras.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Post;
import com.lanretec.ui.bbs.CommentNewActivity;

/**
 * Opens the post with its replies.
 */
class BbsPostItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Typed as a plain Fragment, since only startActivity and getActivity are used.
	 */
	private Fragment fragment;

	BbsPostItemClickListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition reads through the view's own adapter, so the position needs no header
		// adjustment.
		Post post = (Post) parent.getItemAtPosition(position);
		fragment.startActivity(new Intent(fragment.getActivity(), CommentNewActivity.class).putExtras(post.toBundle()));
	}
}
