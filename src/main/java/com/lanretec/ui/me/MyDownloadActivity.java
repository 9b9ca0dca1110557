/*
 * Shows downloads as fragment tabs in a ViewPager linked to a page indicator. The back button
 * always finishes the screen. The back key finishes it too, unless the public goBackKeyEnabled
 * flag is true; in that case it only broadcasts "action_goback_key". Resume and pause set the
 * static MyApplication.START_OR_PAUSE flag to true and false.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.viewpagerindicator.PageIndicator;
import com.lanretec.R;
import com.lanretec.adapter.TabDownloadIndicatorAdapter;
import com.lanretec.ui.MyApplication;

public class MyDownloadActivity extends FragmentActivity implements
		View.OnClickListener {
	private LinearLayout backButton;
	//按返回键时是否发送返回广播而不关闭页面
	public boolean goBackKeyEnabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydownload);
		backButton = (LinearLayout) this.findViewById(R.id.backButtonView);
		pageIndicator = (PageIndicator) this.findViewById(R.id.indicator);
		viewPager = (ViewPager) this.findViewById(R.id.downloadPager);
		backButton.setOnClickListener(this);
		// The page-change listener receives this activity, so it can reach public state such as
		// goBackKeyEnabled.
		viewPager.addOnPageChangeListener(new DownloadPageChangeListener(this));
		TabDownloadIndicatorAdapter adapter = new TabDownloadIndicatorAdapter(
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The indicator is bound after the adapter is set, because it reads its pages from the
		// pager's adapter.
		pageIndicator.setViewPager(viewPager);
	}

	private PageIndicator pageIndicator;
	private ViewPager viewPager;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backButtonView:
			finish();
			break;
		}
	}

	// 设置返回键的点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && goBackKeyEnabled) {
			sendBroadcast(new Intent("action_goback_key"));
			// Returning false without finishing keeps the page open and leaves going back to
			// whoever receives the broadcast.
			return false;
		}
		// Otherwise back finishes the activity here before the event is passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// While this screen is paused the static flag is false, and while it is in the foreground
		// it is true.
		super.onPause();
		// 如果暂停了
		MyApplication.START_OR_PAUSE = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 如果恢复了
		MyApplication.START_OR_PAUSE = true;
	}
}
