/*
 * Toggles the adapter's mIsEdit flag and asks the activity to update for the new mode.
 */
package com.lanretec.ui.me;

import android.view.View;

/** Switches the manage mode on and off once the list has loaded. */
class ManageClickListener implements View.OnClickListener {
	private FavoritesActivity activity;

	ManageClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null adapter makes taps do nothing rather than throw.
		if (activity.adapter != null) {
			activity.adapter.mIsEdit = !activity.adapter.mIsEdit;
			activity.updateEditMode();
		}
	}
}
