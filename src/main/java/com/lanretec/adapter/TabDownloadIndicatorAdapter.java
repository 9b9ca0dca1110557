/*
 * Supplies two download tab pages, both TabDownloadFragment instances told apart by their
 * constructor argument, each created on first request and then reused.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.TabDownloadFragment;

public class TabDownloadIndicatorAdapter extends FragmentPagerAdapter {

    private static final String[] titles = {"点读书籍", "有声书籍"};
    private TabDownloadFragment dianFragment;
    private TabDownloadFragment audioFragment;

    public TabDownloadIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The argument does not follow the position: position 0 gets TabDownloadFragment(1), and
        // every other position gets TabDownloadFragment(0).
        if (position == 0) {
            if (dianFragment == null) {
                dianFragment = new TabDownloadFragment(1);
            }
            fragment = dianFragment;
        } else {
            if (audioFragment == null) {
                audioFragment = new TabDownloadFragment(0);
            }
            fragment = audioFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
