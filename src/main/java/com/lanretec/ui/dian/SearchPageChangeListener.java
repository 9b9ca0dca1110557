/*
 * Sets the static searchType from the selected tab, position 0 giving type 1, and when a keyword
 * has been searched, loads page 1 again with reset.
 */
package com.lanretec.ui.dian;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

/** The tab shown decides the kind searched; the last keyword is searched again in it. */
class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
	private final SearchActivity activity;

	SearchPageChangeListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// searchType is static, so every SearchActivity shares it and it keeps its value after the
		// activity is gone.
		SearchActivity.searchType = position + 1;
		if (!TextUtils.isEmpty(activity.lastKeyword)) {
			activity.loadResults(1, true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
