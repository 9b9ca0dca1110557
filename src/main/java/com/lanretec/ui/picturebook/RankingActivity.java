/*
 * Shows reading rankings as tabs over a ViewPager whose pages come from
 * TabRankingPageIndicatorAdapter, built on the age list passed in the intent. It extends
 * FragmentActivity directly rather than BaseActivity, and sets a static flag in MyApplication to
 * true in onResume and false in onPause.
 */
package com.lanretec.ui.picturebook;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.viewpagerindicator.TabPageIndicator;
import com.lanretec.R;
import com.lanretec.adapter.TabRankingPageIndicatorAdapter;
import com.lanretec.model.AgeItem;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;

/**
 * 阅读排行页面
 *
 */
public class RankingActivity extends FragmentActivity {

    private LinearLayout backLayout;
    private ArrayList<AgeItem> ageList;
    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        tabIndicator = (TabPageIndicator) findViewById(R.id.ranking_indicator);
        viewPager = (ViewPager) findViewById(R.id.ranking_viewpager);
        backLayout.setOnClickListener(new RankingBackClickListener(this));
        // The extra is cast to ArrayList, so a value of another type throws ClassCastException;
        // when absent it is null and is passed to the adapter as is.
        ageList = (ArrayList<AgeItem>) getIntent().getSerializableExtra("ageList");
        TabRankingPageIndicatorAdapter adapter = new TabRankingPageIndicatorAdapter(getSupportFragmentManager(), ageList);
        viewPager.setAdapter(adapter);
        // Keeps up to 15 pages on each side of the current one alive, so moving among that many
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(15);
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared here and set again in onResume, so it is true only between resume and pause of
        // this screen.
        MyApplication.START_OR_PAUSE = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyApplication.START_OR_PAUSE = true;
    }
}
