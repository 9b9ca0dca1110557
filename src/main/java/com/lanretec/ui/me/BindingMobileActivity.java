/*
 * Drives a form with phone, verification code and two password fields, and sends its requests
 * through the shared Volley queue from MyApplication. onCreate binds the views, attaches listener
 * objects that each receive this activity, and posts a UserInfoRequest at once. The static helpers
 * take the activity as an argument and read its package-visible fields directly. checkInput
 * validates the form, requestVerifyCode and requestBinding each queue one POST, and startCountDown
 * runs a single reused timer that onDestroy cancels.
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
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.ToastUtil;

public class BindingMobileActivity extends BaseActivity {

	private View backButton;
	/**
	 * Package-private, unlike backButton and submitButton, so the static helpers and other classes
	 * in this package can reach these views through an activity reference.
	 */
	View sendCodeButton;
	private View submitButton;
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	TextView countDownText;
	/**
	 * Null until the first startCountDown call, which creates it; later calls reuse the same
	 * instance, and onDestroy checks for null before cancelling.
	 */
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903065);

		backButton = this.findViewById(2131296360);
		sendCodeButton = this.findViewById(2131296366);
		submitButton = this.findViewById(2131296370);
		phoneEdit = (EditText) this.findViewById(2131296364);
		codeEdit = (EditText) this.findViewById(2131296365);
		passwordEdit = (EditText) this.findViewById(2131296368);
		confirmPasswordEdit = (EditText) this.findViewById(2131296369);
		countDownText = (TextView) this.findViewById(2131296367);

		backButton.setOnClickListener(new BindingBackClickListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));

		// Queued as soon as the views are bound, before any input; its URL comes from a string
		// resource.
		UserInfoRequest request = new UserInfoRequest(this, Request.Method.POST, 
				this.getString(2131362269), new UserInfoSuccessListener(this), new UserInfoErrorListener(this));

		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 请求验证码
	 */
	static void requestVerifyCode(BindingMobileActivity activity) {
		VerifyCodeRequest request = new VerifyCodeRequest(activity, Request.Method.POST,
				activity.getString(2131362271), new VerifyCodeSuccessListener(activity),
				new VerifyCodeErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 检查输入内容，不合法时提示
	 */
	static boolean checkInput(BindingMobileActivity activity) {
		// The checks run in order and stop at the first failure, so one call shows at most one
		// toast. For example, an empty phone field reports only that, even when the code field is
		// also empty.
		boolean valid = false;
		if (TextUtils.isEmpty(activity.phoneEdit.getText())) {
			ToastUtil.show(activity, activity.getString(2131361925));
		} else if (TextUtils.isEmpty(activity.codeEdit.getText())) {
			ToastUtil.show(activity, activity.getString(2131361914));
		} else if (activity.passwordEdit.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.passwordEdit.getText())) {
			ToastUtil.show(activity, activity.getString(2131362162));
		} else if (activity.passwordEdit.getVisibility() == View.VISIBLE
				&& activity.passwordEdit.getText().length() < 6) {
			// Reached only when the password field is VISIBLE and not empty: a 5-character
			// password toasts here, a 6-character one passes. A hidden password field skips both
			// password checks.
			ToastUtil.show(activity, activity.getString(2131362159));
		} else if (activity.confirmPasswordEdit.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.confirmPasswordEdit.getText())) {
			ToastUtil.show(activity, activity.getString(2131362164));
		} else if (activity.confirmPasswordEdit.getVisibility() == View.VISIBLE
				&& !activity.confirmPasswordEdit.getText().toString()
						.equals(activity.passwordEdit.getText().toString())) {
			// Compares the two texts as strings, so "abc123" against "abc124" fails here; skipped
			// entirely when the confirm field is not VISIBLE.
			ToastUtil.show(activity, activity.getString(2131362165));
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * 发送绑定请求
	 */
	static void requestBinding(BindingMobileActivity activity) {
		BindMobileRequest request = new BindMobileRequest(activity, Request.Method.POST,
				activity.getString(2131362273), new BindMobileSuccessListener(activity),
				new BindMobileErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 开始60秒倒计时
	 */
	static void startCountDown(BindingMobileActivity activity) {
		// 60000 ms with 1000 ms ticks gives one tick per second for 60 seconds. Later calls call
		// start() again on the existing timer instead of building a new one.
		if (activity.countDownTimer == null) {
			activity.countDownTimer = new BindingCountDownTimer(activity, 60000L, 1000L);
		}
		activity.countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops timer callbacks once the activity is destroyed; skipped when no countdown was ever
		// started.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent gets a matching pause and resume
		// for this page.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
