/*
 * Handles two broadcasts for MainActivity: the logout action switches to tab 1, and any other
 * action hides the forum bell icon.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanretec.ui.R;

/** Logout takes the user back to the home tab; a dismissed forum red point hides the forum's bell. */
final class LogoutReceiver extends BroadcastReceiver {
	private final MainActivity activity;

	LogoutReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("logout".equals(intent.getAction())) {
			MainActivity.switchTab(activity, 1);
		} else {
			View bell = activity.findViewById(R.id.fragment_bbs_tips_icon);
			// findViewById gives null when the icon is not in the current layout, and the check
			// skips it then.
			if (bell != null) bell.setVisibility(View.GONE);
		}
	}
}
