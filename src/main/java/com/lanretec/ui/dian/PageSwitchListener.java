/*
 * DianActivity counterpart of the local page listener: stores the position in currentIndex and
 * pageIndex, hides the tip, and calls showPage only for DianFragment pages.
 */
package com.lanretec.ui.dian;

import android.support.v4.view.ViewPager;

import com.lanretec.ui.fragment.DianFragment;

class PageSwitchListener extends ViewPager.SimpleOnPageChangeListener {
	private final DianActivity activity;

	PageSwitchListener(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		activity.pageIndex = position;
		activity.hideTip();
		if (activity.fragments.get(position) instanceof DianFragment) {
			activity.showPage(position);
		}
	}
}
