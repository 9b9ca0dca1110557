/*
 * Works like the city screen but for counties. Titled with the county string, it shows the
 * counties list through an AreaAdapter and queues one POST to the area-list URL at the end of
 * onCreate. Item clicks, back clicks and the load result are handled by listener classes that
 * receive this activity and can reach its package-visible counties and regionId fields.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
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

public class SchoolInCountyActivity extends BaseActivity {
	// 省市列表
	private PullToRefreshListView areaListView;
	// 省市列表
	AreaAdapter areaAdapter;
	// 返回按钮
	private LinearLayout backButton;
	//标题
	private TextView titleText;
	// 选中的区域集合
	List<Area> counties = new ArrayList<Area>();
	// 选中的城市ID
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
		areaListView = (PullToRefreshListView)this.findViewById(R.id.areaListView);
		backButton = (LinearLayout) this.findViewById(R.id.backButtonView);
		titleText = (TextView) this.findViewById(R.id.titleTextView);
		// 列表点击事件
		areaListView
				.setOnItemClickListener(new CountyItemClickListener(this));
		// 返回按钮点击事件
		backButton
				.setOnClickListener(new CountyBackClickListener(this));
		// 设置标题
		titleText.setText(this.getString(R.string.county));
		//初始化适配器
		if (areaAdapter == null) {
			// The adapter is given the counties list, and the list is bound to it only once per
			// instance.
			areaAdapter = new AreaAdapter(
					SchoolInCountyActivity.this, counties);
			areaListView.setAdapter(areaAdapter);
		}
		// 获取传入的区域ID
		regionId = this.getIntent().getExtras().getInt("regionId");
		String url = this.getString(R.string.url_area_list);
		// Uses the same area-list URL as the city screen but its own request and listener classes.
		// It is queued after regionId is read from the extras, which must be present.
		LoadCountiesRequest loadCountiesRequest = new LoadCountiesRequest(
				SchoolInCountyActivity.this, Request.Method.POST, url,
				new LoadCountiesSuccessListener(SchoolInCountyActivity.this),
				new LoadCountiesErrorListener(SchoolInCountyActivity.this));
		MyApplication.getRequestQueue().add(loadCountiesRequest);
	}
}
