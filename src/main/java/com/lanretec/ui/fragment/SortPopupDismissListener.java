/*
 * Does the same as PopupDismissListener but is typed to TabPictureBookFragment: on dismiss it
 * passes the activity and 1.0F to g.a.
 */
package com.lanretec.ui.fragment;

import android.support.a.a.g;
import android.widget.PopupWindow;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
	private final TabPictureBookFragment fragment;

	SortPopupDismissListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		g.a(fragment.getActivity(), 1.0F);
	}
}
