/*
 * The app's main screen, with four bottom tabs. Each tab's fragment is created when it is first
 * selected, kept in a field and swapped by hide/show inside one container. onCreate binds the tab
 * views and click listeners, starts two services, selects the home tab, sets up the push, update
 * and analytics SDKs, registers two broadcast receivers, and queues a POST request plus a task to
 * run three seconds later. The helper listener, receiver and request classes each get this
 * activity and call back through its package-private members and static helpers. onDestroy undoes
 * the receivers and services, and onKeyDown handles back presses.
 */
package com.lanretec.ui.dian;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.service.DianPlayService;
import com.lanretec.service.TimerService;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.fragment.DiscoverFragment;
import com.lanretec.ui.fragment.MainFragment;
import com.lanretec.ui.fragment.MeFragment;
import com.lanretec.ui.fragment.NewBbsFragment;
import com.lanretec.util.AppManager;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ToastUtil;

public class MainActivity extends FragmentActivity {

	private MainFragment mainFragment;
	private DiscoverFragment discoverFragment;
	private NewBbsFragment bbsFragment;
	private MeFragment meFragment;
	private FragmentManager fragmentManager;

	private View mainTab;
	private View bbsTab;
	private View discoverTab;
	private View meTab;

	private ImageView mainTabIcon;
	private ImageView bbsTabIcon;
	private ImageView discoverTabIcon;
	private ImageView meTabIcon;

	private TextView mainTabLabel;
	private TextView bbsTabLabel;
	private TextView discoverTabLabel;
	private TextView meTabLabel;
	ImageView centerIcon;
	int currentTab = 0;

	public View overlayView;
	private LogoutReceiver logoutReceiver;
	private ShareReceiver shareReceiver;
	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
	 * always treated as more than 2000 ms ago.
	 */
	private long lastBackPressTime;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Shared static flag, also set by SearchActivity, that is true between onResume and
		// onPause.
		MyApplication.START_OR_PAUSE = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MyApplication.START_OR_PAUSE = false;
	}

	// 2: 发现, 3: 论坛, 4: 我的, 其他: 首页
	private void selectTab(int tab) {
		// Highlights the chosen tab in red and resets the other three to their gray icons and
		// labels. Any value other than 2, 3 or 4 selects home, so the 1 passed from onCreate ends
		// up in the last branch.
		if (tab == 3) {
			bbsTabIcon.setImageResource(R.drawable.tab_b_pressed);
			bbsTabLabel.setTextColor(this.getResources().getColor(
					R.color.main_red));
			mainTabIcon.setImageResource(R.drawable.tab_a);
			discoverTabIcon.setImageResource(R.drawable.tab_c);
			meTabIcon.setImageResource(R.drawable.tab_d);
			mainTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			discoverTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			meTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
		} else if (tab == 2) {
			discoverTabIcon.setImageResource(R.drawable.tab_c_pressed);
			discoverTabLabel.setTextColor(this.getResources().getColor(
					R.color.main_red));
			mainTabIcon.setImageResource(R.drawable.tab_a);
			bbsTabIcon.setImageResource(R.drawable.tab_b);
			meTabIcon.setImageResource(R.drawable.tab_d);
			mainTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			bbsTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			meTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
		} else if (tab == 4) {
			meTabIcon.setImageResource(R.drawable.tab_d_pressed);
			meTabLabel.setTextColor(this.getResources().getColor(
					R.color.main_red));
			mainTabIcon.setImageResource(R.drawable.tab_a);
			discoverTabIcon.setImageResource(R.drawable.tab_c);
			bbsTabIcon.setImageResource(R.drawable.tab_b);
			mainTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			discoverTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			bbsTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
		} else {
			mainTabIcon.setImageResource(R.drawable.tab_a_pressed);
			mainTabLabel.setTextColor(this.getResources().getColor(
					R.color.main_red));
			discoverTabIcon.setImageResource(R.drawable.tab_c);
			bbsTabIcon.setImageResource(R.drawable.tab_b);
			meTabIcon.setImageResource(R.drawable.tab_d);
			discoverTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			bbsTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
			meTabLabel.setTextColor(this.getResources().getColor(
					R.color.light_gray));
		}
		// Each fragment is built only on its first selection and reused after that, so it keeps
		// its state across tab switches.
		switch (tab) {
		case 2:
			if (discoverFragment == null)
				discoverFragment = new DiscoverFragment();
			showFragment(discoverFragment);
			break;
		case 3:
			if (bbsFragment == null)
				bbsFragment = new NewBbsFragment();
			showFragment(bbsFragment);
			break;
		case 4:
			if (meFragment == null)
				meFragment = new MeFragment();
			showFragment(meFragment);
			break;
		default:
			if (mainFragment == null)
				mainFragment = new MainFragment();
			showFragment(mainFragment);
		}

	}

	private void showFragment(Fragment addedFragment) {
		// Every added tab fragment is hidden, each in its own transaction, and then the target is
		// shown, or added to R.id.mainFragment if it is not yet added. The transactions run in
		// order, so the target ends up visible even after it was hidden above. The isAdded check
		// keeps a fragment from being added twice. commitAllowingStateLoss lets a switch happen
		// after state has been saved without an IllegalStateException.
		if (mainFragment != null && mainFragment.isAdded()) {
			fragmentManager.beginTransaction().hide(mainFragment)
					.commitAllowingStateLoss();
		}
		if (discoverFragment != null && discoverFragment.isAdded()) {
			fragmentManager.beginTransaction().hide(discoverFragment)
					.commitAllowingStateLoss();
		}
		if (bbsFragment != null && bbsFragment.isAdded()) {
			fragmentManager.beginTransaction().hide(bbsFragment)
					.commitAllowingStateLoss();
		}
		if (meFragment != null && meFragment.isAdded()) {
			fragmentManager.beginTransaction().hide(meFragment)
					.commitAllowingStateLoss();
		}
		if (addedFragment.isAdded()) {
			fragmentManager.beginTransaction().show(addedFragment)
					.commitAllowingStateLoss();
		} else {
			fragmentManager
					.beginTransaction()
					.add(R.id.mainFragment, addedFragment)
					.commitAllowingStateLoss();
		}

	}

	/**
	 * Gives helper classes in this package a way to reach the private selectTab.
	 */
	static void switchTab(MainActivity activity, int tab) {
		activity.selectTab(tab);
	}

	// 发送护眼计时开始广播，时长取自保存的设置
	static void startProtectEyeTimer(MainActivity activity) {
		Intent intent = new Intent("protect_eye_timer_start");
		// Sends the saved "minute" parameter, or 1200 when none is stored, as the "time" extra.
		// The cast assumes the stored value is an Integer.
		intent.putExtra("time", (Integer) NetworkUtils.getParam(
				MyApplication.getInstance(), "minute", Integer.valueOf(1200)));
		activity.sendBroadcast(intent);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is also passed on to UMShareAPI so its pending callbacks can
		// complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Registers this activity with AppManager, so finishAllActivity can close it along with
		// the others.
		AppManager.getInstance().addActivity(this);

		mainTab = findViewById(R.id.main_tab);
		discoverTab = findViewById(R.id.discover_tab);
		bbsTab = findViewById(R.id.bbs_tab);
		meTab = findViewById(R.id.me_tab);

		mainTabIcon = (ImageView) findViewById(R.id.main_tab_icon);
		discoverTabIcon = (ImageView) findViewById(R.id.discover_tab_icon);
		bbsTabIcon = (ImageView) findViewById(R.id.bbs_tab_icon);
		meTabIcon = (ImageView) findViewById(R.id.me_tab_icon);

		mainTabLabel = (TextView) findViewById(R.id.main_tab_label);
		discoverTabLabel = (TextView) findViewById(R.id.discover_tab_label);
		bbsTabLabel = (TextView) findViewById(R.id.bbs_tab_label);
		meTabLabel = (TextView) findViewById(R.id.me_tab_label);

		overlayView = findViewById(R.id.overlay_view);
		centerIcon = (ImageView) findViewById(R.id.center_icon);

		mainTab.setOnClickListener(new MainTabClickListener(this));
		discoverTab.setOnClickListener(new DiscoverTabClickListener(this));
		bbsTab.setOnClickListener(new BbsTabClickListener(this));
		meTab.setOnClickListener(new MeTabClickListener(this));

		// Both services are stopped again in onDestroy.
		startService(new Intent(this, DianPlayService.class));
		startService(new Intent(this, TimerService.class));

		// Must be set before selectTab, because showFragment uses it.
		fragmentManager = getSupportFragmentManager();

		selectTab(1);

		// 启动个推推送服务
		PushManager.getInstance().initialize(this.getApplicationContext());

		// 百度更新静默更新
		BDAutoUpdateSDK.silenceUpdateAction(this);

		// 友盟统计
		AnalyticsConfig.enableEncrypt(true);
		MobclickAgent.setDebugMode(false);

		// Both receivers are unregistered in onDestroy, which first checks that each one was
		// created.
		logoutReceiver = new LogoutReceiver(this);
		IntentFilter logoutIntentFilter = new IntentFilter();
		logoutIntentFilter.addAction("logout");
		logoutIntentFilter.addAction("action_bbs_red_point_dismiss");
		this.registerReceiver(logoutReceiver, logoutIntentFilter);

		shareReceiver = new ShareReceiver(this);
		IntentFilter shareIntentFilter = new IntentFilter();
		shareIntentFilter.addAction("action_post_share_info");
		this.registerReceiver(shareReceiver, shareIntentFilter);

		// A Volley POST built with the lastbooks string resource. Its outcome goes to
		// MainSuccessListener or MainErrorListener, and both hold this activity.
		MainRequest mainRequest = new MainRequest(this, Request.Method.POST,
				getString(R.string.lastbooks), new MainSuccessListener(this),
				new MainErrorListener(this));

		MyApplication.getRequestQueue().add(mainRequest);
		// MainDelayedTask runs on the main thread 3000 ms after onCreate.
		MyApplication.getInstance().runOnMainThread(new MainDelayedTask(this), 3000L);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不调用 super，不保存任何状态
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// 当activity被系统销毁时的恢复方案
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (logoutReceiver != null)
			unregisterReceiver(logoutReceiver);
		if (shareReceiver != null)
			unregisterReceiver(shareReceiver);
		// Destroying this activity closes every other activity tracked by AppManager.
		AppManager.getInstance().finishAllActivity();

		if (mainFragment != null) {
			mainFragment = null;
		}
		if (discoverFragment != null) {
			discoverFragment = null;
		}
		if (meFragment != null) {
			meFragment = null;
		}
		stopService(new Intent(this, DianPlayService.class));
		stopService(new Intent(this, TimerService.class));
		// Pauses all active FileDownloader tasks when the main screen is destroyed.
		FileDownloader.getImpl().pauseAll();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While the home list is in edit mode, back only leaves edit mode. Otherwise two
			// presses within 2000 ms close the app. For example, a press at t=10000 shows the hint
			// and stores that time; a press at t=11500 is 1500 ms later, so every activity is
			// finished.
			if (mainFragment != null && mainFragment.mainAdapter != null
					&& mainFragment.mainAdapter.mIsEdit) {
				mainFragment.mainAdapter.mIsEdit = false;
				mainFragment.toggleEditMode();
			} else {
				if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
					ToastUtil.show(this, getString(R.string.back_press));
					lastBackPressTime = System.currentTimeMillis();
				} else {
					AppManager.getInstance().finishAllActivity();
				}
			}
		} else {
			// Only keys other than back reach the default handler.
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
}
