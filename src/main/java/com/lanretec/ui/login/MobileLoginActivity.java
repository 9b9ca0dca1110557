/*
 * Mobile-number login screen. onCreate binds the title, the inputs and the buttons, then attaches
 * listener objects holding this activity to the phone-clear, register, login and back views.
 * checkMobile and loginWithMobile are static helpers that queue POST requests whose listeners
 * receive this activity. Analytics sessions follow pause and resume, and an "SJDL_01" event is
 * also logged on every resume.
 */
package com.lanretec.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;

public class MobileLoginActivity extends BaseActivity {
	// 当前活动标题
	TextView titleText;
	// 输入框----手机号
	EditText phoneInput;
	// 输入框----注册短信验证码
	EditText codeInput;
	// 输入框----密码
	EditText passwordInput;
	/** 清除输入手机号 */
	private View phoneClearView;
	/**登录按钮*/
	private View loginButtonView;

	/***注册按钮***/
	private View registerButtonView;
	/**
	 * 查看密码按钮
	 */
	View eyeView;
	/**
	 * 忘记密码按钮
	 */
	View forgetView;

	private View backView;

	/**
	 * 手机号校验请求
	 */
	static void checkMobile(MobileLoginActivity activity, String mobile) {
		// The number is handed to the success listener as well as the request, so the listener has
		// it when the response comes back.
		CheckMobileRequest request = new CheckMobileRequest(activity,
				Request.Method.POST, activity.getString(2131362225),
				new CheckMobileListener(activity, mobile),
				new CheckMobileErrorListener(activity), mobile);
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 手机号登录请求
	 */
	static void loginWithMobile(MobileLoginActivity activity, String mobile,
			String password) {
		// Uses the same URL string resource as LoginActivity.requestThirdPartyLogin.
		MobileLoginRequest request = new MobileLoginRequest(activity,
				Request.Method.POST, activity.getString(2131362226),
				new MobileLoginListener(activity),
				new MobileLoginErrorListener(activity), mobile, password);
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903083);

		titleText = (TextView) findViewById(2131296495);
		phoneInput = (EditText) findViewById(2131296497);
		phoneClearView = findViewById(2131296498);
		codeInput = (EditText) findViewById(2131296501);
		passwordInput = (EditText) findViewById(2131296502);

		loginButtonView = findViewById(2131296503);
		registerButtonView = findViewById(2131296504);

		eyeView = findViewById(2131296496);

		forgetView = findViewById(2131296500);
		backView = findViewById(2131296361);

		phoneClearView.setOnClickListener(new PhoneClearClickListener(this));

		registerButtonView.setOnClickListener(new RegisterClickListener(this));
		loginButtonView.setOnClickListener(new MobileLoginButtonClickListener(this));

		backView.setOnClickListener(new MobileBackClickListener(this));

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
		// Logged on every resume, not only the first time the screen is shown.
		MobclickAgent.onEvent(this, "SJDL_01");
	}
}
