/*
 * On every dismiss, passes the activity and 1f to g.a; the name, gender and grade popup subclasses
 * add no behavior.
 */
package com.lanretec.ui.me;

import android.app.Activity;
import android.widget.PopupWindow;

/** Undims the window when a popup closes. */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final Activity activity;

	PopupDismissListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		android.support.a.a.g.a(activity, 1f);
	}
}
