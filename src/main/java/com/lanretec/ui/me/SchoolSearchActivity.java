/*
 * Search screen for areas. onCreate wires a pull-to-refresh result list, a text watcher on the
 * search box and a back listener, each a separate class that receives this activity, then loads
 * the area list. Three request paths exist: loadSearchAreas for the area list, the static
 * searchKeyword for keyword matches and loadSearchResults for results. Each is a POST on the
 * application-wide queue with its own success and error listeners. The package-visible fields
 * results, keyword, pageNumber and totalCount are state those classes can read and change.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.R;
import com.lanretec.adapter.AreaAdapter;
import com.lanretec.model.Area;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchActivity extends BaseActivity{
	//查询的结果集合
	PullToRefreshListView resultListView;
	//查询结果
	AreaAdapter resultAdapter;
	//输入框
	EditText searchInput;
	//查询结果列表
	List<Area> results = new ArrayList<Area>();
	//返回按钮
	private LinearLayout backButton;
    private int pageIndex = 0;
	//输入框输入的查询内容
	String keyword = "";
	int pageNumber = 1;
	int totalCount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_search);
		backButton = (LinearLayout)this.findViewById(R.id.backButtonView);
		resultListView = (PullToRefreshListView)this.findViewById(R.id.searchListView);
		searchInput = (EditText)this.findViewById(R.id.searchEditText);
		//列表点击事件
		resultListView.setOnItemClickListener(new SearchItemClickListener(this));
		//列表刷新事件
		resultListView.setOnRefreshListener(new SearchRefreshListener(this));
		//输入框内容变化监听
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		//返回按钮点击事件
		backButton.setOnClickListener(new SearchBackClickListener(this));
		//初始化适配器
		if (resultAdapter == null) {
			resultAdapter = new AreaAdapter(
					SchoolSearchActivity.this, results);
			resultListView.setAdapter(resultAdapter);
		}
		// Runs once on creation, before the user has typed anything.
		loadSearchAreas();
	}
	/**
	 * 加载区域列表
	 */
	final void loadSearchAreas(){
		String url = this.getString(R.string.url_area_list);
		// Uses the same area-list URL as the city and county screens, but its response goes to
		// this screen's own listeners.
		LoadSearchAreasRequest loadSearchAreasRequest = new LoadSearchAreasRequest(
				SchoolSearchActivity.this, Request.Method.POST, url,
				new LoadSearchAreasSuccessListener(SchoolSearchActivity.this),
				new LoadSearchAreasErrorListener(SchoolSearchActivity.this));
		MyApplication.getRequestQueue().add(loadSearchAreasRequest);
	}
	//按关键字查询
	static void searchKeyword(SchoolSearchActivity activity) {
		// This is static so helper classes can start a keyword search with the activity. It is
		// sent as a POST like the other requests.
		String url = activity.getString(R.string.url_search_keyword);
		KeywordSearchRequest keywordSearchRequest = new KeywordSearchRequest(
				activity, Request.Method.POST, url,
				new KeywordSearchSuccessListener(activity),
				new KeywordSearchErrorListener(activity));
		MyApplication.getRequestQueue().add(keywordSearchRequest);
	}
	//加载搜索结果
	protected final void loadSearchResults() {
		String url = this.getString(R.string.url_search_result);
		// Posts to the same search-result URL as SchoolActivity.loadSearchResults but with this
		// screen's own request and listener classes; being final, subclasses can call it but not
		// override it.
		SearchResultsRequest loadResultsRequest = new SearchResultsRequest(
				SchoolSearchActivity.this, Request.Method.POST, url,
				new SearchResultsSuccessListener(
						SchoolSearchActivity.this),
				new SearchResultsErrorListener(
						SchoolSearchActivity.this));
		MyApplication.getRequestQueue().add(loadResultsRequest);
	}
}
