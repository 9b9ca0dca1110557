/*
 * Forwards the click to the activity's onClick as if limitSwitch were pressed, then updates the
 * popup switch image from the static limitState.
 */
package com.lanretec.ui.me;

import android.view.View;

import com.lanretec.R;

/** The switch row of the popup turns the limit on or off, as the screen's own switch does. */
class TimePopupCloseClickListener implements View.OnClickListener {
	private SettingActivity activity;

	TimePopupCloseClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(activity.limitSwitch);
		// This is read after onClick so the image matches the state that call just set; any value
		// above 0 shows the on image.
		activity.popupSwitch.setBackgroundResource(SettingActivity.limitState > 0 ? R.drawable.switch_on
				: R.drawable.switch_off);
	}
}
