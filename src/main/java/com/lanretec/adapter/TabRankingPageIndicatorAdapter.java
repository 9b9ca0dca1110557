/*
 * Builds one ranking tab per age group, each a TabPicBookRankingFragment created in the
 * constructor with the group's id. Titles come from the age bounds, except the first tab, which
 * takes a string resource from the application instance.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.model.AgeItem;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.fragment.TabPicBookRankingFragment;

import java.util.ArrayList;
import java.util.List;

public class TabRankingPageIndicatorAdapter extends FragmentPagerAdapter {

    private List<AgeItem> ageGroups;
    private List<TabPicBookRankingFragment> rankingFragments = new ArrayList<TabPicBookRankingFragment>();

    public TabRankingPageIndicatorAdapter(FragmentManager fm, List<AgeItem> list) {
        super(fm);
        ageGroups = list;
        // Fragments are created eagerly in list order, so rankingFragments.get(i) pairs with
        // ageGroups.get(i).
        for (AgeItem ageItem : ageGroups) {
            rankingFragments.add(new TabPicBookRankingFragment(ageItem.getId()));
        }
    }

    @Override
    public int getCount() {
        return ageGroups.size();
    }

    @Override
    public Fragment getItem(int position) {
        return rankingFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 ignores its group's ages. For any other position with minAge 3 and maxAge 6,
        // the title is "3-6" followed by the fixed suffix.
        return position == 0 ? (MyApplication.getInstance().getString(R.string.all)) :
                ageGroups.get(position).getMinAge() + "-" + ageGroups.get(position).getMaxAge() + "岁";
    }
}
