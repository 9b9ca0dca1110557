/*
 * Drives a screen that either resets a forgotten password or cancels the account, chosen by the
 * "type" intent extra: 1 means password reset, and any other value, including the default -1,
 * means cancellation. onCreate binds the views and passes this activity to separate click-listener
 * classes, which can then use the static helpers here. Those helpers read the activity's
 * package-visible fields and queue Volley POST requests whose listener objects also receive the
 * activity, so the fields are state shared with those classes. onCreate must have run before any
 * helper touches the inputs.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.R;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.MessageUtil;

public class LogoutActivity extends BaseActivity {
	// 手机号
	String mobile;
	// 获取验证码按钮
	private View getCodeButton;
	// 提交按钮
	View submitButton;
	// 返回按钮
	private View backButton;
	//标题文字
	private TextView titleText;
	// 手机号输入框
	EditText mobileInput;
	// 验证码输入框
	EditText codeInput;
	// 密码输入框
	EditText passwordInput;
	// 确认密码输入框
	EditText confirmPasswordInput;
	TextView phoneText;
	// 倒计时实例
	CountDownTimer countDownTimer;
	//类型，默认为-1
	int type = -1;
	//类型不为1时显示的提示内容
	private TextView hintText;

	/**
	 * 开始倒计时并请求验证码
	 */
	static void requestVerificationCode(LogoutActivity activity) {
		// The timer is created only once and then reused, so later requests restart the same
		// 60-second countdown with one-second ticks instead of adding another timer.
		if (activity.countDownTimer == null) {
			// 60秒倒计时，每秒更新一次
			activity.countDownTimer = new VerificationCodeCountDownTimer(activity, 60000L, 1000L);
		}
		// The countdown starts before the request is queued, so it runs whether or not the request
		// later succeeds.
		activity.countDownTimer.start();
		// Type 1 uses the find-password code URL; every other type, including the default -1, uses
		// the cancellation code URL.
		String url = activity.type == 1 ? activity.getString(R.string.url_find_password_code)
				: activity.getString(R.string.url_logout_code);
		VerificationCodeRequest verificationCodeRequest = new VerificationCodeRequest(
				activity, Request.Method.POST, url,
				new VerificationCodeSuccessListener(activity),
				new VerificationCodeErrorListener(activity));
		MyApplication.getRequestQueue().add(verificationCodeRequest);
	}

	/**
	 * 检查输入内容是否有效
	 */
	static boolean checkInput(LogoutActivity activity) {
		// Checks run in order and stop at the first failure, so only one message is shown; for
		// example, an empty code together with a short password shows only the empty-code message.
		// The mobile input is not checked here.
		boolean valid = false;
		if (TextUtils.isEmpty(activity.codeInput.getText())) {
			MessageUtil.show(activity, activity.getString(R.string.code_empty));
		} else if (TextUtils.isEmpty(activity.passwordInput.getText())) {
			MessageUtil.show(activity, activity.getString(R.string.password_empty));
		} else if (activity.passwordInput.getText().length() < 6) {
			// A five-character password such as "abcde" stops here; six or more characters move on
			// to the confirmation checks.
			MessageUtil.show(activity, activity.getString(R.string.password_too_short));
		} else if (TextUtils.isEmpty(activity.confirmPasswordInput.getText())) {
			MessageUtil.show(activity, activity.getString(R.string.confirm_password_empty));
		} else if (!activity.confirmPasswordInput.getText().toString()
				.equals(activity.passwordInput.getText().toString())) {
			MessageUtil.show(activity, activity.getString(R.string.password_not_match));
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * 提交重置密码请求
	 */
	static void submitPasswordReset(LogoutActivity activity) {
		// This always posts to the find-password URL on the application-wide queue, whatever the
		// type; the outcome goes to the two listeners, which receive this activity.
		PasswordResetRequest passwordResetRequest = new PasswordResetRequest(
				activity, Request.Method.POST, activity.getString(R.string.url_find_password),
				new PasswordResetSuccessListener(activity),
				new PasswordResetErrorListener(activity));
		MyApplication.getRequestQueue().add(passwordResetRequest);
	}

	/**
	 * 提交注销请求
	 */
	static void submitLogout(LogoutActivity activity) {
		// This posts to the cancellation URL, and the two listeners that handle the result also
		// receive this activity.
		LogoutRequest logoutRequest = new LogoutRequest(
				activity, Request.Method.POST, activity.getString(R.string.url_logout),
				new LogoutSuccessListener(activity),
				new LogoutErrorListener(activity));
		MyApplication.getRequestQueue().add(logoutRequest);
	}

	/** 覆盖父级方法
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logout);
		// 绑定控件事件
		getCodeButton = this.findViewById(R.id.getVerificationCodeButton);
		submitButton = this.findViewById(R.id.submitButton);
		backButton = this.findViewById(R.id.logoutBackButton);
		mobileInput = (EditText) this.findViewById(R.id.logoutUserNameEditText);
		codeInput = (EditText) this.findViewById(R.id.logoutCodeEditText);
		passwordInput = (EditText) this
				.findViewById(R.id.logoutPasswordEditText);
		confirmPasswordInput = (EditText) this
				.findViewById(R.id.logoutPasswordConfirmEditText);
		phoneText = (TextView) this
				.findViewById(R.id.logoutPhoneTextView);
		titleText = (TextView)this.findViewById(R.id.titleTextView);
		hintText = (TextView)this.findViewById(R.id.hintTextView);
		getCodeButton.setOnClickListener(new LogoutGetCodeClickListener(this));
		submitButton.setOnClickListener(new LogoutSubmitClickListener(this));
		backButton.setOnClickListener(new LogoutBackClickListener(this));
		// The intent's mobile number is kept only in reset mode; the else branch below replaces
		// it.
		mobile = this.getIntent().getStringExtra("mobile");
		type = this.getIntent().getIntExtra("type", -1);
		if(type==1){
			titleText.setText(this.getString(R.string.logout_find_password));
			hintText.setVisibility(View.GONE);
		}else{
			// In cancellation mode the number comes from this call chain instead of the intent,
			// and the hint text stays visible.
			mobile = android.support.a.a.g.c().getMobile();
			titleText.setText(this.getString(R.string.logout_title));
		}
		// If the extra is absent in reset mode, mobile is null and the field is shown empty.
		mobileInput.setText(mobile);
	}

	/**
	 * 实现Activity生命周期的回调函数
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the analytics SDK can measure time spent on this page.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

}
