/*
 * Dismisses the activity's progress dialog once the update check reports that it is complete.
 */
package com.lanretec.ui.me;

import com.baidu.autoupdatesdk.UICheckUpdateCallback;

class UpdateUiListener implements UICheckUpdateCallback {
	private CommonActivity activity;

	UpdateUiListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckComplete() {
		activity.dismissProgressDialog();
	}
}
