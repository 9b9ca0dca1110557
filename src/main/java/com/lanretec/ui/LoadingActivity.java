/*
 * Splash screen that creates the QQ and WeiXin API objects and then, after a 2000 ms delay, routes
 * the user. Without internet it opens NoIntentActivity; otherwise the stored login_type picks a
 * check that opens WebViewActivity for an unexpired saved login or MainActivity otherwise, and it
 * finishes itself either way. onDestroy removes pending callbacks, so the delayed routing cannot
 * fire after the activity is gone.
 */
package com.lanretec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.util.CommonMethod;
import com.lanretec.util.SharedPreferencesUtil;

public class LoadingActivity extends BaseActivity {
	/**
	 * Static and created only when still null, so it survives this activity and is built only on
	 * the first launch in the process.
	 */
	public static Tencent mTencent;
	private IWXAPI mWeiXinApi;

	// 启动时的默认延时时间
	private static final int DELAY_MILLIS = 2000;
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);

		// 初始化qq
		initQQ();
		// 初始化微信
		initWeiXin();

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 网络检测
				if (!CommonMethod.hasInternet(LoadingActivity.this)) {
					final Intent intent = new Intent(LoadingActivity.this, NoIntentActivity.class);
					startActivity(intent);
				} else {
					// 检测登录状态
					checkLogin();
				}
                // Runs after either branch, so the splash screen does not stay in the back stack.
                finish();
			}
		}, DELAY_MILLIS);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// 检测用户已经登录过，并且未过期
	private void checkLogin() {
		// A value of 1 selects the QQ check and 2 selects the WeiXin check; any other value,
		// including the default 0 when nothing is stored, goes to noLogin.
		int loginType = (Integer) SharedPreferencesUtil.get(MyApplication.getInstance(), "login_type", 0);
		if (loginType == 1) {
			checkQQLogin();
		} else if (loginType == 2) {
			checkWeiXinLogin();
		} else {
			noLogin();
		}
	}

	/**
	 * 初始化腾讯QQ对象
	 */
	private void initQQ() {
		if (mTencent == null) {
			mTencent = Tencent.createInstance(MyApplication.QQ_APP_ID, this);
		}
	}

	private void checkQQLogin() {
		SharedPreferencesUtil.get(MyApplication.getInstance(), "access_token", "").toString();
		final long expires = ((Long) SharedPreferencesUtil.get(MyApplication.getInstance(), "expires_in", (long) 0));
		final String openid = SharedPreferencesUtil.get(MyApplication.getInstance(), "openid", "").toString();
		// expires_in is compared with System.currentTimeMillis(), so it is an absolute time in
		// milliseconds: a stored value 5000 ms ahead of now gives 5000 > 0 and alreadyLogin.
		if (expires - System.currentTimeMillis() > 0 || openid == null) {
			alreadyLogin();
		} else {
			noLogin();
		}
	}

	/**
	 * 初始化腾讯weixin对象
	 */
	private void initWeiXin() {
		mWeiXinApi = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, true);
		mWeiXinApi.registerApp(MyApplication.WEIXIN_APP_ID);
	}

	private void checkWeiXinLogin() {
		SharedPreferencesUtil.get(MyApplication.getInstance(), "wx_access_token", "").toString();
		final long expires = ((Long) SharedPreferencesUtil.get(MyApplication.getInstance(), "wx_expires_in", (long) 0));
		final String openid = SharedPreferencesUtil.get(MyApplication.getInstance(), "wx_openid", "").toString();
		// Same rule as the QQ check, but it reads the wx_-prefixed keys.
		if (expires - System.currentTimeMillis() > 0 || openid == null) {
			alreadyLogin();
		} else {
			noLogin();
		}
	}

	// 没有登录过
	private void noLogin() {
		final Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	// 已经登录过
	private void alreadyLogin() {
		final Intent intent = new Intent(this, WebViewActivity.class);
		startActivity(intent);
	}
}
