/*
 * Supplies a ViewPager with the caller's ImageBrowerFragment list, one page per entry in list
 * order; the page count and contents follow the list reference that is held here.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.ImageBrowerFragment;

import java.util.List;

public class ImageBrowerAdapter extends FragmentPagerAdapter {

	private List<ImageBrowerFragment> fragments;

	public ImageBrowerAdapter(FragmentManager fm,
			List<ImageBrowerFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
