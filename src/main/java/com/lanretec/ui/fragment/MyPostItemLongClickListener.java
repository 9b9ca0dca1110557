/*
 * Takes the post from the adapter at the pressed position, adds its title to the reply hint, and
 * moves focus to the input.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Post;
import com.lanretec.ui.R;

/**
 * Opens the reply bar for the pressed post; the bar keeps the post as its tag.
 */
class MyPostItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private TabMyPostFragment fragment;

	MyPostItemLongClickListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Post post = (Post) parent.getItemAtPosition(position);
		// MyPostReplyRequest reads this tag as the post to reply to, so it must be set before a
		// reply is sent.
		fragment.replyBar.setTag(post);
		fragment.replyInput.setHint(fragment.getString(R.string.commentreplyhint) + post.getTitle());
		fragment.replyBar.setVisibility(View.VISIBLE);
		fragment.replyInput.requestFocus();
		return true;
	}
}
