/*
 * Login screen offering QQ, WeChat and mobile-number sign-in. On creation it first sends a user to
 * the welcome screen if that has not yet been shown. Otherwise it wires the buttons, creates the
 * shared Tencent instance once per process and registers the WeChat API. It then uses the stored
 * "login_type" preference to resume an earlier QQ or WeChat login. QQ results come back through
 * onActivityResult to loginListener, while saveQqToken stores a token and fetchQqUserInfo asks for
 * the profile. requestThirdPartyLogin posts the account to the server, with listener objects that
 * hold this activity.
 */
package com.lanretec.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.Request;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.WelcomeActivity;
import com.lanretec.util.LoginType;
import com.lanretec.util.LoginUtil;
import com.lanretec.util.NetworkUtils;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
	private View mobileLoginView;
	/**QQ登录按钮*/
	private ImageButton qqLoginButton;
	/***微信登陆按钮**/
	private ImageButton wxLoginButton;
	private UserInfo userInfo;
	/**
	 * Static and shared by every instance; only onCreate creates it. If saveQqToken runs while it
	 * is still null, the call throws and the exception is absorbed by that method's catch.
	 */
	private static Tencent tencent;


	private IWXAPI wxApi;


	/**
	 * Without WeChat installed, it only shows a toast. Otherwise it sends an authorization request
	 * with the "snsapi_userinfo" scope and then sets MyApplication.WX_TYPE to 0.
	 */
	final void loginWithWeChat() {

		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(this, this.getString(2131361875),
					Toast.LENGTH_SHORT).show();
		} else {

			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "none";

			this.wxApi.sendReq(req);
			MyApplication.WX_TYPE = 0;
		}
	}

	/**
	 * qq登录回调
	 */
	private IUiListener loginListener = new QqLoginListener(this);

	/**
	 * 第三方账号登录请求
	 */
	static void requestThirdPartyLogin(LoginActivity activity, int loginType,
			String nickname, String openId, String avatarUrl) {
		// The request constructor takes openId before nickname, which is the reverse of this
		// method's parameter order.
		ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(activity,
				Request.Method.POST, activity.getString(2131362226),
				new ThirdPartyLoginListener(activity, loginType),
				new ThirdPartyLoginErrorListener(activity),
				loginType, openId, nickname, avatarUrl);
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * Tokens are saved only when all three strings are non-empty. A missing key makes getString
	 * throw, and the catch then leaves the Tencent instance and the preferences unchanged.
	 */
	public static void saveQqToken(JSONObject data) {
		try {
			String accessToken = data.getString("access_token");
			String expireTime = data.getString("expires_in");
			String openId = data.getString("openid");

			if (!TextUtils.isEmpty(accessToken)
					&& !TextUtils.isEmpty(expireTime)
					&& !TextUtils.isEmpty(openId)) {
				tencent.setAccessToken(accessToken, expireTime);
				tencent.setOpenId(openId);

				NetworkUtils.setPreference(
						MyApplication.getInstance(),
						"access_token", accessToken);
				NetworkUtils.setPreference(
						MyApplication.getInstance(),
						"openid", openId);
				// The stored expiry is an absolute time, now plus 7776000000 ms (90 days), rather
				// than the relative value the server sent.
				long expireDate = System.currentTimeMillis() + 7776000000L;
				NetworkUtils.setPreference(
						MyApplication.getInstance(),
						"expires_in", expireDate);
			}
		} catch (Exception e) {
		}
	}


	/**
	 * 上一次使用qq登录的信息
	 */
	final void checkSavedQqLogin() {
		String accessToken = NetworkUtils.getPreference(
				MyApplication.getInstance(), "access_token",
				"").toString();
		long expireDate = (Long) NetworkUtils.getPreference(
				MyApplication.getInstance(), "expires_in",
				0L);
		String openId = NetworkUtils.getPreference(
				MyApplication.getInstance(), "openid", "")
				.toString();

		// An expiry that has passed, or was never stored (default 0, so 0 minus now is at most 0),
		// starts a fresh QQ login with scope "all" unless a session is still valid. A future
		// expiry restores the saved token and fetches the profile.
		if ((expireDate - System.currentTimeMillis() <= 0L)
				&& openId != null) {
			if (!tencent.isSessionValid()) {
				tencent.login(this, "all", this.loginListener);
			}
		} else {
			tencent.setOpenId(openId);
			tencent.setAccessToken(accessToken,
					String.valueOf(expireDate));
			fetchQqUserInfo();
		}
	}

	/**
	 * 上次使用qq登录后
	 */
	final void fetchQqUserInfo() {
		// Returns without a request when there is no instance or no valid session.
		if (tencent == null || !tencent.isSessionValid()) {
			return;
		}
		QqUserInfoListener listener = new QqUserInfoListener(this);
		userInfo = new UserInfo(this, tencent.getQQToken());
		userInfo.getUserInfo(listener);
	}

	/** QQ登录后回调 */
	Handler handler = new LoginHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only QQ login and app-bar results are passed to the Tencent SDK, which delivers them to
		// loginListener.
		if (requestCode == Constants.REQUEST_LOGIN
				|| requestCode == Constants.REQUEST_APPBAR) {
			Tencent.onActivityResultData(requestCode,resultCode,data,loginListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903080);

		LoginUtil.prepare();
		// The return stops onCreate before any view lookup or SDK setup for this activity.
		if (!LoginUtil.isWelcomeShown()) {
			startActivity(new Intent(this, WelcomeActivity.class));
			finish();
			return;
		}

		qqLoginButton = (ImageButton) findViewById(2131296490);
		wxLoginButton = (ImageButton) findViewById(2131296489);
		mobileLoginView = findViewById(2131296491);

		qqLoginButton.setOnClickListener(new QqLoginClickListener(this));
		wxLoginButton.setOnClickListener(new WxLoginClickListener(this));

		mobileLoginView.setOnClickListener(new MobileLoginClickListener(this));

		// Created once per process and kept by later instances through the static field.
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					this);
		}

		this.wxApi = WXAPIFactory.createWXAPI(this,
				"YOUR_WX_APP_ID", true);
		this.wxApi.registerApp("YOUR_WX_APP_ID");

		// The default 0 is used when nothing is stored. A value that is neither QQ nor WEIXIN ends
		// onCreate here.
		int prev_login_type = (Integer) NetworkUtils.getPreference(
				MyApplication.getInstance(), "login_type",
				0);
		if (prev_login_type == LoginType.QQ) {
			checkSavedQqLogin();
			return;
		}

		if (prev_login_type != LoginType.WEIXIN) {
			return;
		}
		NetworkUtils.getPreference(
				MyApplication.getInstance(), "wx_access_token",
				"").toString();
		long expireDate = (Long) NetworkUtils.getPreference(
				MyApplication.getInstance(), "wx_expires_in",
				0L);
		String openId = NetworkUtils.getPreference(
				MyApplication.getInstance(), "wx_openid", "")
				.toString();

		// An expired or never-stored WeChat expiry starts WeChat authorization again; otherwise
		// nothing more happens.
		if ((expireDate - System.currentTimeMillis() <= 0L)
				&& openId != null) {
			loginWithWeChat();
		}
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
}
