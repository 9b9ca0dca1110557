/*
 * Turns a list of categories into tab pages, one TabGuoxueFragment per category, with the
 * category's name as the tab title.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.model.GuoXueCategory;
import com.lanretec.ui.fragment.TabGuoxueFragment;

import java.util.ArrayList;
import java.util.List;

public class TabGuoXueListPageIndicatorAdapter extends FragmentPagerAdapter {

    private List<GuoXueCategory> items;
    private List<TabGuoxueFragment> fragments = new ArrayList<TabGuoxueFragment>();

    public TabGuoXueListPageIndicatorAdapter(FragmentManager fm, List<GuoXueCategory> items) {
        super(fm);
        this.items = items;
        // All fragments are built here in list order, each with its category id, so
        // fragments.get(i) belongs to items.get(i); an empty list gives a pager with no pages.
        for (GuoXueCategory category : this.items) {
            fragments.add(new TabGuoxueFragment(category.getId()));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }
}
