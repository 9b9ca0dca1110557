/*
 * On each page selection, records the position as both currentPosition and pendingPage and closes
 * any tip; showPage runs only when that page's fragment is a LocalDianFragment, so other pages are
 * just shown.
 */
package com.lanretec.ui.dian;

import android.support.v4.view.ViewPager;

import com.lanretec.ui.fragment.LocalDianFragment;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final LocalDianActivity activity;

	PageChangeListener(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		activity.pendingPage = position;
		activity.dismissTip();
		if (activity.fragments.get(position) instanceof LocalDianFragment) {
			activity.showPage(position);
		}
	}
}
