/*
 * Shows a pull-to-refresh grid of books with two filter buttons, each tied to a popup list.
 * onCreate binds the views and listeners and chooses the request url and title from the "type"
 * extra. It then queues three POSTs on the shared request queue: one for each filter's options and
 * one for the book list. The request and listener classes receive this activity and work on its
 * package-visible popups, adapters, option lists, selections, page number and book list, which is
 * why those fields are not private. The static style methods make a filter button's look match
 * whether its popup is showing.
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

import java.util.ArrayList;
import java.util.List;

public class ListenBookListActivity extends BaseActivity {

	private TextView titleView;
	private View backButton;
	private ImageView backIcon;

	PullToRefreshGridView bookGrid;
	BookShelfAdapter bookAdapter;
	View filterButtonA, filterButtonB;
	TextView filterTextA, filterTextB;

	ImageView filterArrowA, filterArrowB;
	PopupWindow popupA;
	PressAdapter pressAdapterA;

	PopupWindow popupB;
	PressAdapter pressAdapterB;

	/**
	 * Starts at 1 and is never read in this class; the request and listener classes handed this
	 * activity use it.
	 */
	int pageNo = 1;
	List<Book> bookList = new ArrayList<Book>();

	private int listType = -1;
	/** 请求地址 */
	private String requestUrl;

	/**
	 * Option lists and selected positions for the two filters, both starting at index 0; the
	 * listener classes fill and change them.
	 */
	List<Object> dataA = new ArrayList<Object>();
	public int selectedA = 0;

	List<Object> dataB = new ArrayList<Object>();
	public int selectedB = 0;

	final void loadBooks() {
		// Each call queues a fresh POST to requestUrl. onCreate sets requestUrl before its first
		// call.
		BookListRequest myReq = new BookListRequest(
				this, Request.Method.POST, requestUrl,
				new BookListResponseListener(this), new BookListErrorListener(this));
		MyApplication.getRequestQueue().add(myReq);
	}

	// 根据第一个筛选弹窗是否显示切换样式
	static void updateLevelFilterStyle(ListenBookListActivity activity) {
		// popupA must already exist when this runs. While the popup shows, android.support.a.a.g.a
		// gets 0.5F and the button, text and arrow take the open look; once it hides they get 1.0F
		// and the closed look.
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
	static void updatePressFilterStyle(ListenBookListActivity activity) {
		// Same switch for the second filter. The backgrounds are its own; the text colours and
		// arrows are the same as the first filter's.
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
		setContentView(2130903076);
		filterButtonA = findViewById(2131296455);
		filterButtonB = findViewById(2131296478);
		bookGrid = (PullToRefreshGridView) findViewById(2131296443);
		filterTextA = (TextView) findViewById(2131296476);
		filterArrowA = (ImageView) findViewById(2131296477);
		filterTextB = (TextView) findViewById(2131296479);
		filterArrowB = (ImageView) findViewById(2131296480);
		backIcon = (ImageView) findViewById(2131296473);
		titleView = (TextView) findViewById(2131296363);
		backButton = findViewById(2131296361);

		// 设置标题栏
		backButton.setOnClickListener(new BookListBackClickListener(this));

		// 刷新事件
		bookGrid.setOnRefreshListener(new BookListRefreshListener(this));

		// 筛选
		filterButtonA.setOnClickListener(new BookListLevelFilterClickListener(this));
		filterButtonB.setOnClickListener(new BookListPressFilterClickListener(this));
		backIcon.setOnClickListener(new BookListBackIconClickListener(this));

		// 设置标题跟请求地址
		listType = getIntent().getIntExtra("type", 1);
		// Type 2 picks the second url and title pair. Any other value, including the default 1
		// when the extra is missing, picks the first.
		if (listType == 2) {
			requestUrl = getString(2131362235);
			titleView.setText(getString(2131362031));
		} else {
			requestUrl = getString(2131362236);
			titleView.setText(getString(2131362028));
		}

		// The three requests are only queued in order. The queue can answer them in any order, so
		// listeners cannot rely on the filter options arriving before the books.
		BookListLevelRequest reqA = new BookListLevelRequest(Request.Method.POST, getString(2131362229), new BookListLevelResponseListener(this),
				new BookListLevelErrorListener(this));
		MyApplication.getRequestQueue().add(reqA);

		BookListPressRequest reqB = new BookListPressRequest(Request.Method.POST, getString(2131362234), new BookListPressResponseListener(this),
				new BookListPressErrorListener(this));
		MyApplication.getRequestQueue().add(reqB);

		// 书籍list
		loadBooks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the list references once the activity is destroyed.
		dataA = null;
		dataB = null;
		bookList = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause and onResume report the screen's session to MobclickAgent as a pair.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
