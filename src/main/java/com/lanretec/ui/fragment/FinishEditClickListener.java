/*
 * Clears the adapter's mIsEdit before calling MainFragment.toggleEditMode, so that toggleEditMode
 * runs with edit mode already off.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/** The edit button, shown while editing, leaves edit mode without changing the shelf. */
final class FinishEditClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	FinishEditClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mainAdapter.mIsEdit = false;
		fragment.toggleEditMode();
	}
}
