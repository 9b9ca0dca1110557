/*
 * Pages through a caller-supplied fragment list in order. As a FragmentStatePagerAdapter, it can
 * destroy pages that leave the screen and later call getItem again, which returns the same list
 * entry.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 点读fragment的管理类
 */
public class LocalDianViewAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;

	public LocalDianViewAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
