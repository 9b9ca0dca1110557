/*
 * Supplies two search tabs, backed by two separate fragment classes, each created on its first
 * getItem call and reused afterwards.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.TabSearchAudioFragment;
import com.lanretec.ui.fragment.TabSearchDianFragment;

public class TabSearchPageIndicatorAdapter extends FragmentPagerAdapter {

    private static final String[] titles = {"点读书籍", "有声书籍"};
    private TabSearchDianFragment dianFragment;
    private TabSearchAudioFragment audioFragment;

    public TabSearchPageIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 1 gets the audio search fragment; position 0 and any other value get the dian
        // search fragment, matching the title order.
        if (position == 1) {
            if (audioFragment == null) {
                audioFragment = new TabSearchAudioFragment();
            }
            fragment = audioFragment;
        } else {
            if (dianFragment == null) {
                dianFragment = new TabSearchDianFragment();
            }
            fragment = dianFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
