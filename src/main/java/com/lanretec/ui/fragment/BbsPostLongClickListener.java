/*
 * Offers DeleteDialog with the key themeId and the post's id only when the post's user id equals
 * the one given by g.c().
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Post;
import com.lanretec.ui.bbs.DeleteDialog;

/**
 * A long press on one of the user's own posts deletes it.
 */
class BbsPostLongClickListener implements AdapterView.OnItemLongClickListener {
	private TabBbsFragment fragment;

	BbsPostLongClickListener(TabBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Post post = (Post) parent.getItemAtPosition(position);
		if (post.getUserId() == android.support.a.a.g.c().getUserId()) {
			DeleteDialog.show(fragment.getActivity(), "themeId", post.getId());
		}
		// Returns true in every case, so the press is consumed and no item click follows, even for
		// other users' posts.
		return true;
	}
}
