/*
 * Called when the update check ends. The progress dialog always closes, a null info shows the
 * no-update toast, and a non-null info gets no further handling here.
 */
package com.lanretec.ui.me;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

/** Ends the check; no update info means the app is up to date. */
class CpUpdateListener implements CPCheckUpdateCallback {
	private CommonActivity activity;

	CpUpdateListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckUpdateCallback(AppUpdateInfo info) {
		activity.dismissProgressDialog();
		if (info == null) {
			ToastUtil.show(activity, activity.getString(R.string.settings_no_update));
		}
	}
}
