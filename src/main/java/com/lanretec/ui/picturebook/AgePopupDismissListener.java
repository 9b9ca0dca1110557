/*
 * Called whenever the age popup closes, and calls g.a with the activity and 1.0F, as the time
 * popup in settings does.
 */
package com.lanretec.ui.picturebook;

import android.support.a.a.g;
import android.widget.PopupWindow;

class AgePopupDismissListener implements PopupWindow.OnDismissListener {
	private PicBookTypeInfoActivity activity;

	AgePopupDismissListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		g.a(activity, 1.0F);
	}
}
