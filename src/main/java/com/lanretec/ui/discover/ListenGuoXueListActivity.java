/*
 * Shows category pages in a ViewPager with a TabPageIndicator, plus three fixed tab buttons whose
 * choice is passed to the fragment on the current page. initData chooses title and category url
 * from the "type" extra. When online, it queues a POST for the categories, handled by listener
 * classes that get this activity. setupTabs adds a fixed first category with id 0 and binds the
 * pager and indicator. Unlike the list screens, it extends FragmentActivity directly. It keeps
 * itself in ActivityStack while it exists and sets MyApplication.START_OR_PAUSE true on resume and
 * false on pause.
 */
package com.lanretec.ui.discover;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;
import com.lanretec.adapter.TabGuoXueListPageIndicatorAdapter;
import com.lanretec.model.GuoXueCategory;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.fragment.TabGuoxueFragment;
import com.lanretec.util.ActivityStack;
import com.lanretec.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ListenGuoXueListActivity extends FragmentActivity {

	private View backButton, backIcon;
	private TextView titleView;
	private View tabViewA, tabViewB, tabViewC;
	private TextView tabTextA, tabTextB, tabTextC;

	ViewPager viewPager;
	TabPageIndicator tabIndicator;

	/** 根布局 */
	private View contentView, offlineView;
	private View reloadButton;

	/**
	 * currentTab is the pager position used to find its fragment. selectedTab, from 1 to 3,
	 * chooses which of the three buttons is highlighted.
	 */
	int currentTab = 0;// 当前页
	int selectedTab = 1;// 选中的tab
	List<GuoXueCategory> tabList = new ArrayList<GuoXueCategory>();

	private String requestUrl = "";

	/**
	 * Static, so the last value set stays readable without an instance, even after this activity
	 * ends.
	 */
	public static int sourceType = -1;

	final void initData() {
		sourceType = getIntent().getIntExtra("type", 5);
		// Types 3 and 4 each get their own title and url; every other value, including the default
		// 5, uses the third pair.
		if (sourceType == 3) {
			titleView.setText(getString(2131362030));
			requestUrl = getString(2131362284);
		} else if (sourceType == 4) {
			titleView.setText(getString(2131362033));
			requestUrl = getString(2131362286);
		} else {
			titleView.setText(getString(2131362032));
			requestUrl = getString(2131362282);
		}

		// 检查网络连接
		if (!NetworkUtils.isNetworkAvailable(ListenGuoXueListActivity.this)) {
			contentView.setVisibility(View.GONE);
			offlineView.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			offlineView.setVisibility(View.GONE);
			GuoXueCategoryRequest reqA = new GuoXueCategoryRequest(
					Request.Method.POST, requestUrl,
					new GuoXueCategoryResponseListener(this), new GuoXueCategoryErrorListener(this));
			MyApplication.getRequestQueue().add(reqA);
			// 切换tab颜色
			updateTabStyles();
		}
	}

	final void updateTabStyles() {
		// 设置tab切换时颜色选择
		tabViewA.setBackgroundResource(2130837708);
		tabTextA.setTextColor(getResources().getColor(2131099731));

		tabViewB.setBackgroundResource(2130837698);
		tabTextB.setTextColor(getResources().getColor(2131099731));

		tabViewC.setBackgroundResource(2130837740);
		tabTextC.setTextColor(getResources().getColor(2131099731));

		if (selectedTab == 2) {
			tabViewA.setBackgroundResource(2130837709);
			tabTextA.setTextColor(getResources().getColor(2131099732));
		} else if (selectedTab == 3) {
			tabViewC.setBackgroundResource(2130837741);
			tabTextC.setTextColor(getResources().getColor(2131099732));
		} else {
			tabViewB.setBackgroundResource(2130837699);
			tabTextB.setTextColor(getResources().getColor(2131099732));
		}
	}

	// 在数据前插入第一个tab并绑定ViewPager
	static void setupTabs(ListenGuoXueListActivity activity) {
		GuoXueCategory firstTab = new GuoXueCategory();
		firstTab.setId(0);
		firstTab.setName(activity.getString(2131362041));
		// Inserting at index 0 moves every fetched category one place right, so pager position n
		// shows response item n-1.
		activity.tabList.add(0, firstTab);
		activity.tabIndicator.setVisibility(View.VISIBLE);
		TabGuoXueListPageIndicatorAdapter adapter = new TabGuoXueListPageIndicatorAdapter(
				activity.getSupportFragmentManager(), activity.tabList);
		activity.viewPager.setAdapter(adapter);
		// Keeps up to 15 pages on each side alive, so their fragments stay in the FragmentManager
		// where refreshCurrentTab can find them.
		activity.viewPager.setOffscreenPageLimit(15);
		activity.tabIndicator.setViewPager(activity.viewPager);
	}

	// 按ViewPager生成的tag找到当前页的fragment并传入选中的tab
	static void refreshCurrentTab(ListenGuoXueListActivity activity) {
		// This only works if the adapter tags fragments as FragmentPagerAdapter does,
		// android:switcher:<pager id>:<position>. The id in the string must equal the ViewPager's
		// view id. Position 2, for example, looks for tag ending ":2". A page not yet created
		// gives null and is skipped.
		TabGuoxueFragment fragment = (TabGuoxueFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:2131296392:" + activity.currentTab);
		if (fragment != null) {
			fragment.setSelectedTab(activity.selectedTab);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903078);
		// Added here and removed in onDestroy, so the stack holds this activity only while it
		// exists.
		ActivityStack.getInstance().addActivity(ListenGuoXueListActivity.this);

		viewPager = (ViewPager) findViewById(2131296392);
		tabIndicator = (TabPageIndicator) findViewById(2131296391);
		backIcon = findViewById(2131296473);

		tabViewA = findViewById(2131296483);
		tabViewB = findViewById(2131296481);
		tabViewC = findViewById(2131296485);

		tabTextA = (TextView) findViewById(2131296484);
		tabTextB = (TextView) findViewById(2131296482);
		tabTextC = (TextView) findViewById(2131296486);
		backButton = findViewById(2131296361);
		titleView = (TextView) findViewById(2131296363);
		contentView = findViewById(2131296372);
		offlineView = findViewById(2131296393);
		reloadButton = findViewById(2131296924);

		// 设置标题栏
		backButton.setOnClickListener(new GuoXueBackClickListener(this));

		// tab显示颜色
		tabIndicator.setOnPageChangeListener(new GuoXuePageChangeListener(this));

		backIcon.setOnClickListener(new GuoXueBackIconClickListener(this));

		// tabs切换
		tabViewA.setOnClickListener(new GuoXueFirstTabClickListener(this));
		tabViewB.setOnClickListener(new GuoXueSecondTabClickListener(this));
		tabViewC.setOnClickListener(new GuoXueThirdTabClickListener(this));
		reloadButton.setOnClickListener(new GuoXueReloadClickListener(this));

		// 获取数据
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(ListenGuoXueListActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Set false on pause and true on resume, so the flag follows whether this screen is in the
		// foreground.
		MyApplication.START_OR_PAUSE = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MyApplication.START_OR_PAUSE = true;
	}
}
