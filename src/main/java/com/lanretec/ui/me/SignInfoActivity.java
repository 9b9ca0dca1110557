/*
 * Shows sign-in records in a pull-to-refresh list along with the current point total. onCreate
 * wires the back, sign and refresh listeners, queues the POST for records, attaches an adapter
 * over the records list and fills the points text.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.R;
import com.lanretec.adapter.IntegralInfoAdapter;
import com.lanretec.model.IntegralRecord;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录界面
 * 
 */
public class SignInfoActivity extends BaseActivity {

	List<IntegralRecord> records = new ArrayList<IntegralRecord>();

	private LinearLayout backButton;

	PullToRefreshListView listView;

	IntegralInfoAdapter adapter;

	private LinearLayout signButton;

	private TextView pointsText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_signinfo);
		backButton = (LinearLayout) findViewById(R.id.btn_back_activity_signinfo);
		listView = (PullToRefreshListView) findViewById(R.id.lst_activity_signinfo);
		pointsText = (TextView) findViewById(R.id.txt_points_activity_signinfo);
		signButton = (LinearLayout) findViewById(R.id.btn_sign_activity_signfinfo);

		backButton.setOnClickListener(new SignInfoBackClickListener(this));
		signButton.setOnClickListener(new SignInfoButtonClickListener(this));
		listView.setOnRefreshListener(new SignInfoRefreshListener(this));

		loadSignInfo();

		// The request is queued before this, but Volley delivers replies on the main thread only
		// after onCreate returns, so the adapter is in place before any response listener runs.
		if (adapter == null) {
			adapter = new IntegralInfoAdapter(this, records);
		}
		listView.setAdapter(adapter);
		pointsText.setText("" + android.support.a.a.g.c().getIntegral());
	}

	final void loadSignInfo() {
		SignInfoRequest request = new SignInfoRequest(this,
				Request.Method.POST, getString(R.string.url_signinfo),
				new SignInfoSuccessListener(this), new SignInfoErrorListener(
						this));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * Starts at the first page; it is package-private so the same-package listeners given this
	 * activity can read or change it.
	 */
	int page = 1;

}
