/*
 * Lists the schools of the region passed in as the "regionId" extra. onCreate connects a
 * pull-to-refresh list to a SchoolAdapter built over the schools list, then queues a POST for the
 * school list. The item-click, refresh and response classes all receive this activity, so they can
 * reach its package-visible fields: schools, regionId, pageNumber and loadedCount. A static helper
 * queues a search-results request the same way.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.R;
import com.lanretec.adapter.SchoolAdapter;
import com.lanretec.model.School;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseActivity implements View.OnClickListener {
	// 学校列表
	PullToRefreshListView schoolListView;
	// 学校列表
	SchoolAdapter schoolAdapter;
	// 返回按钮
	private LinearLayout backButton;
	// 学校集合
	List<School> schools = new ArrayList<School>();
	// 选中区县的ID
	int regionId = 0;
	// 页码
	int pageNumber = 1;
	int loadedCount = 0;

	/** 覆盖父级方法
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school);
		schoolListView = (PullToRefreshListView) this
				.findViewById(R.id.searchListView);
		backButton = (LinearLayout) this.findViewById(R.id.backButtonView);
		// 列表点击事件
		schoolListView
				.setOnItemClickListener(new SchoolItemClickListener(this));
		// 列表滚动刷新事件
		schoolListView
				.setOnRefreshListener(new SchoolRefreshListener(this));
		//添加点击事件
		backButton.setOnClickListener(this);
		//初始化适配器
		if (schoolAdapter == null) {
			// On a new activity the adapter field is always null, so this branch always runs once
			// in onCreate.
			schoolAdapter = new SchoolAdapter(SchoolActivity.this, schools);
			schoolListView.setAdapter(schoolAdapter);
		}
		// 获取传入的区域ID
		regionId = this.getIntent().getExtras().getInt("regionId");
		//加载学校列表
		loadSchools();
	}

	/**
	 * 加载区域学校
	 */
	final void loadSchools() {
		// 数据后台地址
		String url = this.getString(R.string.url_school_list);
		// Called from onCreate once regionId has been read; the request and both listeners are
		// given this activity.
		LoadSchoolsRequest loadSchoolsRequest = new LoadSchoolsRequest(
				SchoolActivity.this, Request.Method.POST, url,
				new LoadSchoolsSuccessListener(SchoolActivity.this),
				new LoadSchoolsErrorListener(SchoolActivity.this));
		MyApplication.getRequestQueue().add(loadSchoolsRequest);
	}

	/**
	 * 加载搜索结果
	 */
	static void loadSearchResults(SchoolActivity activity) {
		// Uses the search-result URL with its own request and listener classes, queued as a POST
		// like the school-list request.
		String url = activity.getString(R.string.url_search_result);
		SchoolSearchResultsRequest searchResultsRequest = new SchoolSearchResultsRequest(
				activity, Request.Method.POST, url,
				new SchoolSearchResultsSuccessListener(activity),
				new SchoolSearchResultsErrorListener(activity));
		MyApplication.getRequestQueue().add(searchResultsRequest);
	}

	/**
	 * 按钮点击效果
	 */
	@Override
	public void onClick(View view) {
		// Only the back view is handled; any other id matches no case and does nothing.
		switch (view.getId()) {
		case R.id.backButtonView:
			// 返回按钮
			this.finish();
		}
	}
}
