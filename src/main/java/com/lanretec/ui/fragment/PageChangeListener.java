/*
 * Each selected page sends a Umeng event named main_list_ plus the position, so page 2 reports
 * main_list_2.
 */
package com.lanretec.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

/** Counts which shelf list is looked at. */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final MainFragment fragment;

	PageChangeListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		MobclickAgent.onEvent(fragment.getActivity(), "main_list_" + position);
	}
}
