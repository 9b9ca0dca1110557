/*
 * Close button inside the avatar popup. It dismisses the popup without choosing a picture.
 */
package com.lanretec.ui.me;

import android.view.View;

class AvatarPopupCloseListener implements View.OnClickListener {
	private final InfoActivity activity;

	AvatarPopupCloseListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.avatarPopup.dismiss();
	}
}
