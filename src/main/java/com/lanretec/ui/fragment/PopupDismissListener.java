package com.lanretec.ui.fragment;

import android.widget.PopupWindow;

/**
 * Lights the screen up again when the popup goes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	private BbsFragment fragment;

	PopupDismissListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		android.support.a.a.g.a(fragment.getActivity(), 1F);
	}
}
