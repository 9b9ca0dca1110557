/*
 * Drops the level popup below the tapped filter view and restyles that filter. Nothing happens
 * until the level answer has built popupA.
 */
package com.lanretec.ui.discover;

import android.view.View;

class BookListLevelFilterClickListener implements View.OnClickListener {
	private ListenBookListActivity activity;

	BookListLevelFilterClickListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupA != null) {
			activity.popupA.showAsDropDown(v);
			ListenBookListActivity.updateLevelFilterStyle(activity);
		}
	}
}
