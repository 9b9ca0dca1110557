/*
 * Maps four tab positions to fragments and returns the matching fixed title. It keeps no
 * references, so every getItem call constructs a new fragment.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.TabChineseFragment;
import com.lanretec.ui.fragment.TabEnglishFragment;
import com.lanretec.ui.fragment.TabPictureBookFragment;

public class TabBookListPageIndicatorAdapter extends FragmentPagerAdapter {

    private static final String[] titles = {"英语", "语文", "中文绘本", "英文绘本"};

    public TabBookListPageIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 2 and 3 share TabPictureBookFragment and differ only by the argument 1 or 2;
        // any other position falls back to a new TabEnglishFragment, the same as position 0.
        return position == 0 ? new TabEnglishFragment() :
                position == 1 ? new TabChineseFragment() :
                        position == 2 ? new TabPictureBookFragment(1) :
                                position == 3 ? new TabPictureBookFragment(2) :
                                        new TabEnglishFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
