/*
 * The isOpen preference is cleared first, then the activity's endIntent is broadcast, and then the
 * screen finishes.
 */
package com.lanretec.ui.me;

import android.view.View;

import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;

/** Turns the eye-rest reminder off and closes the screen. */
class CloseEyeClickListener implements View.OnClickListener {
	private ProtectEyeActivity activity;

	CloseEyeClickListener(ProtectEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.putPreference(MyApplication.getInstance(), "isOpen", false);
		activity.sendBroadcast(activity.endIntent);
		activity.finish();
	}
}
