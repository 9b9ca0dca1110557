package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.AttentionPlateFragment;
import com.lanretec.ui.fragment.NoAttentionPlateFragment;
import com.lanretec.ui.fragment.PlateFragment;

public class TabMyPlatePageIndicatorAdapter extends FragmentPagerAdapter {

    /**
     * The order here must match the branch order in getItem, since getPageTitle indexes this array
     * with the same position.
     */
    private static final String[] titles = {"全部", "已关注", "未关注"};
    private PlateFragment plateFragment;
    private AttentionPlateFragment attentionPlateFragment;
    private NoAttentionPlateFragment noAttentionPlateFragment;

    public TabMyPlatePageIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 1 maps to the attention fragment and position 2 to the no-attention fragment;
        // position 0 and any other value get PlateFragment, the full list.
        if (position == 1) {
            if (attentionPlateFragment == null) {
                attentionPlateFragment = new AttentionPlateFragment();
            }
            fragment = attentionPlateFragment;
        } else if (position == 2) {
            if (noAttentionPlateFragment == null) {
                noAttentionPlateFragment = new NoAttentionPlateFragment();
            }
            fragment = noAttentionPlateFragment;
        } else {
            if (plateFragment == null) {
                plateFragment = new PlateFragment();
            }
            fragment = plateFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
