/*
 * Shows the areas under the region passed in as the "regionId" extra, titled with the city string,
 * in a list shown through an AreaAdapter over the areas list. Item clicks and back clicks go to
 * separate listener classes that receive this activity. One POST for the area list is queued at
 * the end of onCreate, and its listeners also receive the activity. onClick, required by
 * View.OnClickListener, is empty, and no view here registers this activity as its listener.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.R;
import com.lanretec.adapter.AreaAdapter;
import com.lanretec.model.Area;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SchoolInCityActivity extends BaseActivity implements View.OnClickListener {
	// 区域列表
	private PullToRefreshListView areaListView;
	// 区域列表
	AreaAdapter areaAdapter;
	// 返回按钮
	private LinearLayout backButton;
	// 标题
	private TextView titleText;
	// 选中的区域集合
	List<Area> areas = new ArrayList<Area>();
	// 选中省份的ID
	int regionId = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area);
		areaListView = (PullToRefreshListView) this
				.findViewById(R.id.areaListView);
		backButton = (LinearLayout) this.findViewById(R.id.backButtonView);
		titleText = (TextView) this.findViewById(R.id.titleTextView);
		// 列表点击事件
		areaListView.setOnItemClickListener(new AreaItemClickListener(this));
		// 返回按钮点击事件
		backButton.setOnClickListener(new AreaBackClickListener(this));
		// 设置标题
		titleText.setText(this.getString(R.string.city));
		//初始化适配器
		if (areaAdapter == null) {
			// On a new instance the adapter field is always null, so the list is bound once here.
			areaAdapter = new AreaAdapter(SchoolInCityActivity.this, areas);
			areaListView.setAdapter(areaAdapter);
		}
		// 获取传入的区域ID
		regionId = this.getIntent().getExtras().getInt("regionId");
		//数据地址
		String url = this.getString(R.string.url_area_list);
		// Queued once per creation, after regionId is set. The launching intent must carry extras,
		// because getInt is called directly on the result of getExtras().
		LoadAreasRequest loadAreasRequest = new LoadAreasRequest(
				SchoolInCityActivity.this, Request.Method.POST, url,
				new LoadAreasSuccessListener(SchoolInCityActivity.this),
				new LoadAreasErrorListener(SchoolInCityActivity.this));
		MyApplication.getRequestQueue().add(loadAreasRequest);
	}

	@Override
	public void onClick(View view) {
	}
}
