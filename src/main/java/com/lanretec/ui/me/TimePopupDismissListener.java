/*
 * Called whenever the time popup is dismissed, whether by cancel or otherwise, and calls g.a with
 * the activity and 1.0F.
 */
package com.lanretec.ui.me;

import android.widget.PopupWindow;

class TimePopupDismissListener implements PopupWindow.OnDismissListener {
	private SettingActivity activity;

	TimePopupDismissListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		android.support.a.a.g.a(activity, 1.0F);
	}
}
