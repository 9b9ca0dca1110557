/*
 * Supplies two tabs of the user's posts, both TabMyPostFragment instances whose constructor
 * argument equals their position, each created on first request and cached in a field.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.TabMyPostFragment;

public class TabMyPostPageIndicatorAdapter extends FragmentPagerAdapter {

    /**
     * Entry 0 titles postedFragment and entry 1 titles participatedFragment, matching the
     * positions used in getItem.
     */
    private static final String[] titles = {"我发布的", "我参与的"};
    private TabMyPostFragment postedFragment;
    private TabMyPostFragment participatedFragment;

    public TabMyPostPageIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 1 returns the position-0 fragment.
        if (position == 1) {
            if (participatedFragment == null) {
                participatedFragment = new TabMyPostFragment(1);
            }
            fragment = participatedFragment;
        } else {
            if (postedFragment == null) {
                postedFragment = new TabMyPostFragment(0);
            }
            fragment = postedFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
