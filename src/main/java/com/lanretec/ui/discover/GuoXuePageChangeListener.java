/*
 * When the pager settles on a page, its index is stored in currentTab and that tab is refreshed.
 * Scroll progress and scroll state changes are ignored.
 */
package com.lanretec.ui.discover;

import android.support.v4.view.ViewPager;

/** The page shown takes the sort tab picked. */
class GuoXuePageChangeListener implements ViewPager.OnPageChangeListener {
	private ListenGuoXueListActivity activity;

	GuoXuePageChangeListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// The pager moves currentTab, not the selectedTab that the three tab click listeners set.
		activity.currentTab = position;
		ListenGuoXueListActivity.refreshCurrentTab(activity);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
