/*
 * Drops the press popup below the tapped filter view and restyles that filter. Nothing happens
 * until the press answer has built popupB.
 */
package com.lanretec.ui.discover;

import android.view.View;

class BookListPressFilterClickListener implements View.OnClickListener {
	private ListenBookListActivity activity;

	BookListPressFilterClickListener(ListenBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupB != null) {
			activity.popupB.showAsDropDown(v);
			ListenBookListActivity.updatePressFilterStyle(activity);
		}
	}
}
