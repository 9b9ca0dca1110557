/*
 * Drops the press popup below the tapped filter view and restyles that filter. Nothing happens
 * until the press answer has built popupB.
 */
package com.lanretec.ui.discover;

import android.view.View;

class EnglishListPressFilterClickListener implements View.OnClickListener {
	private ListenEnglishListActivity activity;

	EnglishListPressFilterClickListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupB != null) {
			activity.popupB.showAsDropDown(v);
			ListenEnglishListActivity.updatePressFilterStyle(activity);
		}
	}
}
