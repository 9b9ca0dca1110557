/*
 * Any message, whatever its what or data, resets the static limitState to 0, shows the limit-up
 * toast and finishes every activity.
 */
package com.lanretec.ui.me;

import android.os.Handler;
import android.os.Message;

import com.lanretec.R;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.AppManager;
import com.lanretec.util.ToastUtil;

/** Told when the chosen limit time is up: the limit ends and every screen closes. */
class LimitTimeSelectedHandler extends Handler {
	private SettingActivity activity;

	LimitTimeSelectedHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SettingActivity.limitState = 0;
		// The application context is used because the activities, this one included, are finished
		// right after.
		ToastUtil.show(MyApplication.getInstance(), activity.getString(R.string.settings_limit_up));
		AppManager.getInstance().finishAllActivity();
	}
}
