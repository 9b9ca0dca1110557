/*
 * Typed as a plain support Fragment so different fragments can share it. On dismiss it passes the
 * host activity and 1F to g.a.
 */
package com.lanretec.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

/**
 * Lights the screen up again when the popup goes (the forum's comment popup, the home tab's shelf).
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	private Fragment fragment;

	PopupDismissListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		android.support.a.a.g.a(fragment.getActivity(), 1F);
	}
}
