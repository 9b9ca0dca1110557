/*
 * Hides the soft keyboard of the forum search field whenever the pager selects another page.
 */
package com.lanretec.ui.fragment;

import android.support.v4.view.ViewPager;

import com.lanretec.util.NetworkUtils;

/**
 * Turning to another list puts the keyboard away.
 */
class BbsPageChangeListener implements ViewPager.OnPageChangeListener {
	private NewBbsFragment fragment;

	BbsPageChangeListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		NetworkUtils.hideKeyboard(fragment.getActivity(), fragment.searchEdit);
	}

	/**
	 * Required by the interface; nothing needs doing while pages scroll or change scroll state.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
