/*
 * Supplies two tab pages, an introduction page and a comment page, and builds the comment tab's
 * title from a count given at construction or later through setCommentCount. Each fragment is
 * created on its first getItem call and reused afterwards.
 */
package com.lanretec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanretec.ui.fragment.TabCommentFragment;
import com.lanretec.ui.fragment.TabIntroductionFragment;

public class TabBookInfoPageIndicatorAdapter extends FragmentPagerAdapter {

    private static final String[] titles = {"简介", "评论"};
    private TabIntroductionFragment introductionFragment;
    private TabCommentFragment commentFragment;
    private int commentCount;

    public TabBookInfoPageIndicatorAdapter(FragmentManager fm, int count) {
        super(fm);
        commentCount = count;
    }

    /**
     * Only stores the number; the new value appears the next time getPageTitle is called for
     * position 1.
     */
    public final void setCommentCount(int count) {
        commentCount = count;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 1) {
            if (commentFragment == null) {
                commentFragment = new TabCommentFragment();
            }
            fragment = commentFragment;
        } else {
            if (introductionFragment == null) {
                introductionFragment = new TabIntroductionFragment();
            }
            fragment = introductionFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the comment tab carries the count: with commentCount 12, position 1 yields its
        // title followed by "(12)", while position 0 yields the bare title.
        return position == 1 ? titles[position] + "(" + commentCount + ")" : titles[position];
    }
}
