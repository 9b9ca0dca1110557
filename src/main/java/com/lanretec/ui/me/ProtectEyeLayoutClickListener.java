/*
 * Reads the stored "minute" preference into the start intent's time extra, broadcasts that intent,
 * then finishes.
 */
package com.lanretec.ui.me;

import android.view.View;

import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;

/** After the rest, a tap starts the next eye-rest countdown and closes the screen. */
class ProtectEyeLayoutClickListener implements View.OnClickListener {
	private ProtectEyeActivity activity;

	ProtectEyeLayoutClickListener(ProtectEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no stored value, the default 20 * 60 gives 1200; the cast needs the stored value to
		// be an Integer.
		activity.startIntent.putExtra("time",
				(Integer) NetworkUtils.getPreference(MyApplication.getInstance(), "minute", 20 * 60));
		activity.sendBroadcast(activity.startIntent);
		activity.finish();
	}
}
