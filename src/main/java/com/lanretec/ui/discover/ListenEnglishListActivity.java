/*
 * Shows a filterable, pull-to-refresh grid of English listening items, or an offline panel when
 * there is no network. onCreate binds views and listeners, then calls initData. initData chooses
 * the request url and title from the "type" extra. If online, it shows a loading dialog and queues
 * POSTs for both filter option lists and the list items. The request and listener classes get this
 * activity and use its package-visible fields. reloadList restarts paging from the first page. The
 * two style methods make each filter button's look match its popup state.
 */
package com.lanretec.ui.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.adapter.PressAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ListenEnglishListActivity extends BaseActivity {

	private TextView titleView;
	private View backButton;
	private View refreshButton;

	PullToRefreshGridView listGrid;
	BookShelfAdapter listAdapter;
	View filterButtonA, filterButtonB;
	TextView filterTextA, filterTextB;

	ImageView filterArrowA, filterArrowB;
	PopupWindow popupA;
	PressAdapter pressAdapterA;

	PopupWindow popupB;
	PressAdapter pressAdapterB;
	/**
	 * A new dialog is made and shown on every online initData call; nothing in this class
	 * dismisses it.
	 */
	LoadingDialog loadingDialog;

	/** 根布局 */
	private View contentView, offlineView, backButtonView;

	/**
	 * Page to request, reset to 1 by reloadList. listData holds the items loaded so far.
	 */
	int pageNo = 1;
	List<Book> listData = new ArrayList<Book>();

	int listType = -1;
	/** 请求地址 */
	private String requestUrl;

	List<Object> dataA = new ArrayList<Object>();
	public int selectedA = 0;

	List<Object> dataB = new ArrayList<Object>();
	public int selectedB = 0;

	final void initData() {
		// Set before the network check so the title shows even on the offline panel. Type 2 picks
		// the second pair; anything else, including the default 1, picks the first.
		listType = getIntent().getIntExtra("type", 1);
		if (listType == 2) {
			requestUrl = getString(2131362235);
			titleView.setText(getString(2131362031));
		} else {
			requestUrl = getString(2131362236);
			titleView.setText(getString(2131362028));
		}
		
		// Offline, only the offline panel shows and nothing is requested. Its reload button runs
		// initData again, which repeats the check and, once online, every request.
		if (!NetworkUtils.isNetworkAvailable(ListenEnglishListActivity.this)) {
			contentView.setVisibility(View.GONE);
			offlineView.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			offlineView.setVisibility(View.GONE);
			loadingDialog = new LoadingDialog(ListenEnglishListActivity.this);
			loadingDialog.show();

			// All three requests go out together. The queue may answer them in any order, so
			// listeners cannot count on the filter options arriving first.
			EnglishListLevelRequest reqA = new EnglishListLevelRequest(Request.Method.POST, getString(2131362229), new EnglishListLevelResponseListener(this),
					new EnglishListLevelErrorListener(this));
			MyApplication.getRequestQueue().add(reqA);

			EnglishListPressRequest reqB = new EnglishListPressRequest(Request.Method.POST, getString(2131362234), new EnglishListPressResponseListener(this),
					new EnglishListPressErrorListener(this));
			MyApplication.getRequestQueue().add(reqB);

			// 书籍list
			loadList();
		}
	}

	// 清空列表并从第一页重新加载
	static void reloadList(ListenEnglishListActivity activity, int index, int value) {
		// Clearing the items before resetting the page makes the next response start a new list.
		// For example, with three pages loaded, this drops them all and asks for page 1 again.
		activity.listData.clear();
		activity.pageNo = 1;
		activity.loadList();
	}

	final void loadList() {
		// Each call queues one POST to requestUrl, so initData must have set it first. The request
		// and both listeners are given this activity.
		EnglishListRequest myReq = new EnglishListRequest(
				this, Request.Method.POST, requestUrl, new EnglishListResponseListener(
						this), new EnglishListErrorListener(this));
		MyApplication.getRequestQueue().add(myReq);
	}

	// 根据第一个筛选弹窗是否显示切换样式
	static void updateLevelFilterStyle(ListenEnglishListActivity activity) {
		// popupA must exist before this runs. Shown popup: 0.5F goes to android.support.a.a.g.a
		// with the open look. Hidden popup: 1.0F with the closed look.
		if (activity.popupA.isShowing()) {
			android.support.a.a.g.a(activity, 0.5F);
			activity.filterButtonA.setBackgroundResource(2130837671);
			activity.filterTextA.setTextColor(activity.getResources().getColor(2131099732));
			activity.filterArrowA.setBackgroundResource(2130837696);
		} else {
			android.support.a.a.g.a(activity, 1.0F);
			activity.filterButtonA.setBackgroundResource(2130837670);
			activity.filterTextA.setTextColor(activity.getResources().getColor(2131099731));
			activity.filterArrowA.setBackgroundResource(2130837691);
		}
	}

	// 根据第二个筛选弹窗是否显示切换样式
	static void updatePressFilterStyle(ListenEnglishListActivity activity) {
		// Same switch for the second filter, with its own backgrounds but shared text colours and
		// arrows.
		if (activity.popupB.isShowing()) {
			android.support.a.a.g.a(activity, 0.5F);
			activity.filterButtonB.setBackgroundResource(2130837673);
			activity.filterTextB.setTextColor(activity.getResources().getColor(2131099732));
			activity.filterArrowB.setBackgroundResource(2130837696);
		} else {
			android.support.a.a.g.a(activity, 1.0F);
			activity.filterButtonB.setBackgroundResource(2130837672);
			activity.filterTextB.setTextColor(activity.getResources().getColor(2131099731));
			activity.filterArrowB.setBackgroundResource(2130837691);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903077);
		filterButtonA = findViewById(2131296455);
		filterButtonB = findViewById(2131296478);
		listGrid = (PullToRefreshGridView) findViewById(2131296443);
		filterTextA = (TextView) findViewById(2131296476);
		filterArrowA = (ImageView) findViewById(2131296477);
		filterTextB = (TextView) findViewById(2131296479);
		filterArrowB = (ImageView) findViewById(2131296480);
		refreshButton = findViewById(2131296473);
		titleView = (TextView) findViewById(2131296363);
		backButton = findViewById(2131296361);
		contentView = findViewById(2131296372);
		offlineView = findViewById(2131296393);
		// backButtonView is the view that gets the reload listener below; refreshButton gets the
		// refresh listener.
		backButtonView = findViewById(2131296924);

		// 设置标题栏
		backButton.setOnClickListener(new EnglishListBackClickListener(this));

		// 跳转详情
		listGrid.setOnItemClickListener(new EnglishListItemClickListener(this));

		// 刷新事件
		listGrid.setOnRefreshListener(new EnglishListRefreshListener(this));

		// 筛选
		filterButtonA.setOnClickListener(new EnglishListLevelFilterClickListener(this));
		filterButtonB.setOnClickListener(new EnglishListPressFilterClickListener(this));
		refreshButton.setOnClickListener(new EnglishListRefreshClickListener(this));
		backButtonView.setOnClickListener(new EnglishListReloadClickListener(this));

		// Must come after the lookups above, because initData writes to titleView, contentView and
		// offlineView.
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the list references once the activity is destroyed.
		dataA = null;
		dataB = null;
		listData = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
