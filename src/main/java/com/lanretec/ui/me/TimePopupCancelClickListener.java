/*
 * Closes the time popup without changing the chosen time or the switch state.
 */
package com.lanretec.ui.me;

import android.view.View;

class TimePopupCancelClickListener implements View.OnClickListener {
	private SettingActivity activity;

	TimePopupCancelClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.timePopup.dismiss();
	}
}
