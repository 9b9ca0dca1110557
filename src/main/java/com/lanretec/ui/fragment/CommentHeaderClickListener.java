/*
 * A tap on the comment header opens the popup through BbsFragment's static showPopup, passing the
 * fragment this listener was made with.
 */
package com.lanretec.ui.fragment;

import android.view.View;

class CommentHeaderClickListener implements View.OnClickListener {
	private BbsFragment fragment;

	CommentHeaderClickListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		BbsFragment.showPopup(fragment);
	}
}
