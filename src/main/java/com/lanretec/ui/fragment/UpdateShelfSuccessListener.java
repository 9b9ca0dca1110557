/*
 * Handles the shelf-update answer.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.lanretec.util.ToastUtil;

/** Leaves edit mode when the shelf is stored; either way the shelf is loaded again as the server has it. */
final class UpdateShelfSuccessListener implements Response.Listener<String> {
	private final MainFragment fragment;

	UpdateShelfSuccessListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// Dropped when the fragment is detached.
		if (!fragment.isAdded()) return;
		// BookLists.error returns null for a good answer and otherwise the message to show.
		String error = BookLists.error(response);
		if (error == null) {
			fragment.mainAdapter.mIsEdit = false;
			// Edit mode is switched off only after the server has stored the shelf; on failure the
			// user stays in edit mode with the selection intact.
			fragment.toggleEditMode();
		} else {
			ToastUtil.show(fragment.getActivity(), error);
		}
		fragment.getActivity().sendBroadcast(new Intent("action_update_bookshelf"));
	}
}
