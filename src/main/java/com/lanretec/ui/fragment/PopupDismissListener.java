package com.lanretec.ui.fragment;

import android.support.a.a.g;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final MainFragment fragment;

	PopupDismissListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		g.a(fragment.getActivity(), 1.0F);
	}
}
