/*
 * Shows discover categories, each with its sub-categories, in a pull-to-refresh list, with an
 * optional header for the first recommended sub-category. loadPlates parses the string returned
 * for the discover URL when that string is non-empty, useCache is true and the long read for
 * discover_cache_key lies in the future. Otherwise it queues a Volley request, or, when offline
 * with an empty list, shows the offline view. parsePlates rebuilds plates from a code-1 response,
 * adds the header on the first completed parse and sets a new adapter each time. Listener and
 * request classes receive the fragment, and disableCache and loadCachedPlates act on a given
 * instance.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.DiscoverAdapter;
import com.lanretec.model.DiscoverItem;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页面
 */
public class DiscoverFragment extends Fragment {
	private View rootView;
	PullToRefreshListView listView;
	private DiscoverAdapter adapter;
	private View categoryButton;
	private View rankButton;
	private View loadingView, offlineView;
	/**
	 * The recommended sub-category shown in the header, or null when no header item has been
	 * found.
	 */
	DiscoverItem headerPlate;
	private android.widget.ImageView headerImage;
	private android.widget.TextView headerTitle;
	private android.widget.TextView headerSubtitle;
	private List<com.lanretec.model.DiscoverItem> plates =  new ArrayList<com.lanretec.model.DiscoverItem>(); 
	/**
	 * disableCache sets this to false, and while it is false loadPlates ignores the stored string.
	 */
	boolean useCache = true;
	
	/**
	 * 调用接口或者从本地获取数据，并显示
	 */
	final void loadPlates(){	
		//从本地获取缓存的数据
		long cacheExpiryTimestamp = (Long)NetworkUtils.getParam(
				MyApplication.getInstance(), "discover_cache_key", 0L);
		String jsonString = android.support.a.a.g.b(getString(R.string.json_discover_url));
		boolean cacheValid = false;
		// The string is used only if it is non-empty, useCache holds and the expiry time is in the
		// future. For example, an expiry 10 000 ms ahead is valid, while the default 0 never is.
		if (!TextUtils.isEmpty(jsonString) &&
				(cacheExpiryTimestamp - System.currentTimeMillis()) > 0L && useCache) {
			parsePlates(jsonString);
			cacheValid = true;
		}
		if (!cacheValid) {
			// Offline with items already loaded, the list stays as it is. The offline view appears
			// only when plates is empty.
			if(NetworkUtils.isNetworkAvailable(getActivity())){
				loadingView.setVisibility(View.VISIBLE);	
				offlineView.setVisibility(View.GONE);	
				//执行网络请求
				PlatesRequest request = new PlatesRequest(this, Request.Method.POST,
						getString(R.string.json_discover_url),
						new PlatesSuccessListener(this), new PlatesErrorListener(this));
				MyApplication.getRequestQueue().add(request);
			}else{
				//判断板块列表是否为null
				if(plates==null||plates.size()<=0){
					loadingView.setVisibility(View.GONE);	
					offlineView.setVisibility(View.VISIBLE);			
				}
			}
		}
	}

	// 不再使用缓存
	static void disableCache(DiscoverFragment fragment) {
		fragment.useCache = false;
	}
	
	/**
	 * 解析板块列表
	 * 
	 * @param jsonString
	 */
	final void parsePlates(String jsonString) {
		try {
			// 显示在头部的子分类
			List<com.lanretec.model.DiscoverItem> recommendList = null;
			// Top-level and category fields use the throwing JSONObject getters. A missing code,
			// info, Id, Name, ico, Num or list therefore ends parsing with a JSONException.
			JSONObject root = new JSONObject(jsonString);
			int code = root.getInt("code");
			String info = root.getString("info");

			if (code != 1) { // 根据code判断是否成功执行
				ToastUtil.show(MyApplication.getInstance(), info);
			} else {
				// 清空原来的数据
				plates.clear();
				com.lanretec.model.DiscoverItem newCategory;

				JSONArray categoryArray = root.getJSONArray("list");
				if (categoryArray != null && categoryArray.length() > 0) {
					for (int i = 0; i < categoryArray.length(); i++) {
						JSONObject categoryItem = categoryArray.getJSONObject(i);
						int categoryId = categoryItem.getInt("Id");
						String categoryName = categoryItem.getString("Name");
						String icon = categoryItem.getString("ico");
						// Num is read only as a check, and its value is dropped.
						categoryItem.getInt("Num");

						newCategory = new com.lanretec.model.DiscoverItem();
						newCategory.setId(categoryId);
						newCategory.setName(categoryName);
						newCategory.setIcon(icon);

						List<com.lanretec.model.DiscoverItem> subCategories = new ArrayList<com.lanretec.model.DiscoverItem>();
						JSONArray subCategoryArray = categoryItem.getJSONArray("list");
						if (subCategoryArray != null && subCategoryArray.length() > 0) {
							for (int j = 0; j < subCategoryArray.length(); j++) {
								JSONObject subCategoryItem = subCategoryArray.getJSONObject(j);

								com.lanretec.model.DiscoverItem subCategory = new com.lanretec.model.DiscoverItem();
								// Sub-category fields are read through JsonUtil, not the
								// JSONObject getters used for categories.
								subCategory.setId(JsonUtil.getInt(subCategoryItem, "Id"));
								subCategory.setName(JsonUtil.getString(subCategoryItem, "Name"));
								subCategory.setIcon(JsonUtil.getString(subCategoryItem, "ico"));
								subCategory.setIsLink(JsonUtil.getInt(subCategoryItem, "isLink"));
								subCategory.setLink(JsonUtil.getString(subCategoryItem, "link"));
								//type读取后不使用
								JsonUtil.getInt(subCategoryItem, "type");
								//IsRecommend是否将子分类数据显示在头部
								subCategory.setIsRecommend(JsonUtil.getInt(subCategoryItem, "IsRecommend"));
								//读取头部的数据
								subCategory.setRecommendIcon(JsonUtil.getString(subCategoryItem, "RecommendIco"));
								//读取详情的Introduction字段
								subCategory.setIntroduction(JsonUtil.getString(subCategoryItem, "Introduction"));
								
								//获取数据时，取第一个头部数据
								if (subCategory.getIsRecommend()==1&&recommendList==null) {
									recommendList = new ArrayList<com.lanretec.model.DiscoverItem>();
									recommendList.add(subCategory);
								}
								subCategories.add(subCategory);
							}
						}
						newCategory.setChildren(subCategories);
						plates.add(newCategory);
					}
				}
				
				//首次，添加头部，并显示
				if (adapter == null && recommendList != null && recommendList.size() > 0) {
					// 头部控件赋值
					headerPlate = recommendList.get(0);
					if (headerPlate == null) {
						return;
					}
					// The header is inflated only while adapter is still null, which means on the
					// first completed code-1 parse. If that parse has no recommended item, later
					// parses never add a header, because adapter is set by then.
					View header = LayoutInflater.from(getActivity()).inflate(
							R.layout.list_discover_header, null);
					headerImage = (android.widget.ImageView) header.findViewById(R.id.discoverHeaderImage);
					headerTitle = (android.widget.TextView) header.findViewById(R.id.rankNameTextView);
					headerSubtitle = (android.widget.TextView) header.findViewById(R.id.rankSubNameTextView);
					// 点击转至相应的板块
					header.setOnClickListener(new HeaderClickListener(this));
					header.setLayoutParams(new AbsListView.LayoutParams(
							AbsListView.LayoutParams.MATCH_PARENT,
							AbsListView.LayoutParams.WRAP_CONTENT));
					listView.getRefreshableView().addHeaderView(header);
				} else if (headerImage != null && recommendList != null) {
					headerPlate = recommendList.get(0);
				}
				//加载头部图片、标题，与详情
				if (headerPlate != null) {
					// An empty image URL leaves the previous picture in place. Title and subtitle
					// are set on every parse that has a headerPlate.
					if (!TextUtils.isEmpty(headerPlate.getHeaderImageUrl())) {
						Glide.with(getActivity()).load(headerPlate.getHeaderImageUrl()).into(headerImage);
					}
					headerTitle.setText(headerPlate.getTitle());
					headerSubtitle.setText(headerPlate.getSubtitle());
				}
				// A fresh adapter over plates is set on each code-1 response.
				adapter = new DiscoverAdapter(getActivity(), plates);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// plates may have been cleared and partly refilled
			if (adapter != null) adapter.notifyDataSetChanged();
		}
	}

	// 从本地缓存加载板块列表
	static void loadCachedPlates(DiscoverFragment fragment) {
		// Unlike loadPlates, this ignores the expiry and useCache, and does nothing for an empty
		// string.
		String jsonString = android.support.a.a.g.b(fragment.getString(R.string.json_discover_url));
		if (!TextUtils.isEmpty(jsonString)) {
			fragment.parsePlates(jsonString);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_discover, null);
		if (isAdded()) {
			listView = (PullToRefreshListView) rootView.findViewById(R.id.rankListView);
			
			 //初始化控件
			categoryButton = rootView.findViewById(R.id.button_category);
			loadingView = rootView.findViewById(R.id.loadingCircle);
			offlineView = rootView.findViewById(R.id.linearLayout_offline);
			rankButton = rootView.findViewById(R.id.rankButton);
			
			categoryButton.setOnClickListener(new CategoryClickListener(this));
			rankButton.setOnClickListener(new RankClickListener(this));
			
			//加载板块列表数据
			listView.setOnRefreshListener(new DiscoverRefreshListener(this));
			// When the stored string is valid, plates is parsed and shown before this method
			// returns.
			loadPlates();
		}
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("discover");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("discover");
	}
}
