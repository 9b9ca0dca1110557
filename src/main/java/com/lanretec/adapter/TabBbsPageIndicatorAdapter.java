/*
 * Supplies three tab pages for a pager, each a TabBbsFragment built with its position (0, 1 or 2)
 * as the constructor argument, along with the fixed title for each tab. getItem builds each
 * fragment on its first request and keeps it in a field, so later requests for the same position
 * return the same instance.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.TabBbsFragment;

public class TabBbsPageIndicatorAdapter extends FragmentPagerAdapter {

    private static final String[] titles = {"最新", "最热", "关心"};
    private TabBbsFragment latestFragment;
    private TabBbsFragment hotFragment;
    private TabBbsFragment concernFragment;

    public TabBbsPageIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions other than 1 and 2, including any out-of-range value, fall through to the
        // position-0 fragment.
        if (position == 1) {
            if (hotFragment == null) {
                hotFragment = new TabBbsFragment(1);
            }
            fragment = hotFragment;
        } else if (position == 2) {
            if (concernFragment == null) {
                concernFragment = new TabBbsFragment(2);
            }
            fragment = concernFragment;
        } else {
            if (latestFragment == null) {
                latestFragment = new TabBbsFragment(0);
            }
            fragment = latestFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
