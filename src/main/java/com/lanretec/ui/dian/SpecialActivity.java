/*
 * Shows a special topic, passed in the launching intent, as a pull-to-refresh list of books under
 * a header image and description. onCreate wires the back, share, item, refresh and retry
 * listeners. It then calls loadSpecial, which checks the network: when offline it shows only the
 * error view; when online it fills the header, attaches one adapter over results and posts a
 * Volley request whose success and error listeners handle the reply. Analytics sessions follow
 * onResume and onPause, and activity results are forwarded to the share API.
 */
package com.lanretec.ui.dian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.R;
import com.lanretec.adapter.SearchResultAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.SpecialInfo;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseActivity {

	private TextView titleView;

	PullToRefreshListView listView;

	/**
	 * Package-private, like results, adapter, listView and page, so the same-package listener and
	 * request classes given this activity can reach it.
	 */
	SpecialInfo special;

	List<Book> results = new ArrayList<Book>();

	private View loadingView;
	private View contentView;
	private View errorView;

	SearchResultAdapter adapter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_special);
		backButton = findViewById(R.id.btn_back_activity_special);
		titleView = (TextView) findViewById(R.id.txt_title_activity_special);
		listView = (PullToRefreshListView) findViewById(R.id.lst_activity_special);

		loadingView = findViewById(R.id.div_loading_activity_special);
		contentView = findViewById(R.id.div_content_activity_special);
		errorView = findViewById(R.id.div_error_activity_special);
		shareButton = findViewById(R.id.btn_share_activity_special);

		backButton.setOnClickListener(new SpecialBackClickListener(this));
		listView.setOnItemClickListener(new SpecialItemClickListener(this));
		listView.setOnRefreshListener(new SpecialRefreshListener(this));
		loadingView.setOnClickListener(new SpecialRetryClickListener(this));
		errorView.setOnClickListener(new SpecialRetryClickListener(this));
		shareButton.setOnClickListener(new SpecialShareClickListener(this));

		loadSpecial();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		results = null;
		adapter = null;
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

	private View shareButton;

	private ImageView headerImage;
	private TextView headerText;

	final void loadSpecial() {
		if (NetworkUtils.isNetAvailable(this)) {
			contentView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);

			special = (SpecialInfo) getIntent()
					.getSerializableExtra("special");
			// Without the extra, no title or header is set, but the adapter and request still go
			// ahead.
			if (special != null) {
				titleView.setText(special.getTitle());

				View header = LayoutInflater.from(this).inflate(
						R.layout.layout_header_special, null);
				headerImage = (ImageView) header
						.findViewById(R.id.img_header_layout);
				headerText = (TextView) header
						.findViewById(R.id.txt_header_layout);
				if (!TextUtils.isEmpty(special.getImageUrl()))
					Glide.with(this).load(special.getImageUrl()).into(headerImage);
				headerText.setText(special.getDescription());
				// The header is inflated with no parent, so it has no layout params, and a
				// ListView needs AbsListView.LayoutParams on its children; that is why they are
				// set explicitly here.
				header.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				listView.getRefreshableView().addHeaderView(header);
			}

			// The adapter is created only once and wraps the results list itself, so repeated
			// loads reuse it rather than attaching a new one.
			if (adapter == null) {
				adapter = new SearchResultAdapter(this, results);
				listView.setAdapter(adapter);
			}
			requestSpecialList();
		} else {
			contentView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		}
	}

	final void requestSpecialList() {
		// The request receives this activity along with both listeners; adding it to the shared
		// application queue sends it asynchronously.
		SpecialRequest specialRequest = new SpecialRequest(this,
				Request.Method.POST, getString(R.string.url_special_list),
				new SpecialSuccessListener(this), new SpecialErrorListener(this));
		MyApplication.getRequestQueue().add(specialRequest);
	}

	int page = 1;
	private View backButton;

}
