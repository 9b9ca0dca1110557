/*
 * Hides the keyboard on every page selection, whichever tab is entered, through
 * NetworkUtils.hideKeyboard with the activity.
 */
package com.lanretec.ui.dian;

import android.support.v4.view.ViewPager;

import com.lanretec.util.NetworkUtils;

/** Leaving a tab closes the keyboard the comment input may have opened. */
class BookTabChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final BookActivity activity;

	BookTabChangeListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		NetworkUtils.hideKeyboard(activity);
	}
}
