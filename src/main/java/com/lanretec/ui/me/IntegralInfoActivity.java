/*
 * Lists point records in a pull-to-refresh list and shows the user's point total. onCreate binds
 * views, attaches listener objects holding this activity, queues an IntegralRecordsRequest, and
 * then attaches an adapter over the items list. Volley delivers responses on the main thread, so
 * the adapter is in place before any response is handled.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.adapter.IntegralInfoAdapter;
import com.lanretec.model.IntegralInfo;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分说明
 */
public class IntegralInfoActivity extends BaseActivity {

	private LinearLayout backButton;
	private LinearLayout ruleButton;

	private TextView integralText;
	PullToRefreshListView listView;

	IntegralInfoAdapter adapter;
	List<IntegralInfo> items = new ArrayList<IntegralInfo>();
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903104);

		backButton = (LinearLayout) this.findViewById(2131296361);
		listView = (PullToRefreshListView) findViewById(2131296592);
		integralText = (TextView) this.findViewById(2131296590);
		ruleButton = (LinearLayout) this.findViewById(2131296588);

		backButton.setOnClickListener(new IntegralBackClickListener(this));
		ruleButton.setOnClickListener(new IntegralRuleClickListener(this));
		listView.setOnRefreshListener(new IntegralRefreshListener(this));

		this.loadIntegralRecords();

		// In a fresh onCreate the field is still null, so the adapter is created here; the else
		// branch only sets the existing one again.
		if (adapter == null) {
			adapter = new IntegralInfoAdapter(this, items);
			listView.setAdapter(adapter);
		} else {
			listView.setAdapter(adapter);
		}

		// The total comes from android.support.a.a.g.c() and is turned into text by concatenating
		// it with an empty string.
		integralText.setText(android.support.a.a.g.c().getIntegral() + "");
	}

	/**
	 * Queues one POST per call; onCreate makes the first call, and the method is package-visible
	 * to other classes in the package.
	 */
	final void loadIntegralRecords() {
		IntegralRecordsRequest request = new IntegralRecordsRequest(this,
				Request.Method.POST,
				this.getString(2131362317),
				new IntegralRecordsSuccessListener(this),
				new IntegralRecordsErrorListener(this));
		MyApplication.getRequestQueue().add(request);
	}

}
