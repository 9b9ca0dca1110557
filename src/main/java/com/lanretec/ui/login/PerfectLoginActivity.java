/*
 * Profile-completion screen that also sends verification codes and collects a grade. onCreate
 * reads the "mobile" and "code" extras, which decide which rows are shown, then wires the
 * listeners and requests the grade list. sendVerifyCode starts a 60-second countdown and asks for
 * a code. postGrade and submitProfile queue their own POST requests, whose listeners hold this
 * activity. The countdown is cancelled in onDestroy.
 */
package com.lanretec.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.GradeAdapter;
import com.lanretec.model.GradeItem;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoginType;

import java.util.ArrayList;
import java.util.List;

public class PerfectLoginActivity extends BaseActivity {
	private View backView;
	EditText nameInput;
	/**
	 * 学校
	 */
	EditText schoolInput;
	/**
	 * 获取验证码按钮
	 */
	View sendCodeButton;
	/**
	 * 年级
	 */
	GridView gradeGrid;
	/**
	 * 性别
	 */
	private RadioGroup genderGroup;
	/**
	 * 年级确认按钮
	 */
	private View confirmView;
	GradeAdapter gradeAdapter;
	/**
	 * 当前网络请求成功的年级对象
	 */
	GradeItem selectedGradeItem;
	/**
	 * 当前选中的年级
	 */
	int selectedGrade = -1;

	String mobile;
	/**
	 * 登录类型
	 */
	int loginType = -1;
	/**
	 * 获取验证码按钮上的文字，倒计时时显示剩余秒数
	 */
	TextView countDownText;
	/**
	 * 是否登录学校模块
	 */
	private View schoolRowView;
	/**
	 * 是否登录年级模块
	 */
	private View gradeRowView;
	/**
	 * 是否有当前登录的手机号
	 */
	private View codeRowView;
	/**
	 * Created on the first sendVerifyCode call and reused by later ones.
	 */
	CountDownTimer countDownTimer;

	List<GradeItem> gradeList = new ArrayList<GradeItem>();

	/**
	 * 提交年级请求
	 */
	static void postGrade(PerfectLoginActivity activity, int grade) {
		// Sends only the grade number; the listeners get the activity to handle the result.
		GradePostRequest request = new GradePostRequest(activity,
				Request.Method.POST, activity.getString(2131362228),
				new GradePostListener(activity),
				new GradePostErrorListener(activity), grade);
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 提交资料请求
	 */
	static void submitProfile(PerfectLoginActivity activity) {
		// Only the activity is passed to the request, not any field values.
		ProfileSubmitRequest request = new ProfileSubmitRequest(activity,
				Request.Method.POST, activity.getString(2131362294),
				new ProfileSubmitListener(activity),
				new ProfileSubmitErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 开始60秒倒计时并请求验证码
	 */
	static void sendVerifyCode(PerfectLoginActivity activity) {
		// The timer runs 60000 ms in 1000 ms ticks, so 60 ticks. It starts before the request is
		// queued, so the countdown begins whatever the server replies.
		if (activity.countDownTimer == null) {
			activity.countDownTimer = new CodeCountDownTimer(activity, 60000L,
					1000L);
		}
		activity.countDownTimer.start();
		VerifyCodeRequest request = new VerifyCodeRequest(activity,
				Request.Method.POST, activity.getString(2131362227),
				new VerifyCodeListener(activity),
				new VerifyCodeErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903086);

		this.backView = findViewById(2131296361);

		nameInput = (EditText) findViewById(2131296501);
		schoolInput = (EditText) findViewById(2131296507);
		sendCodeButton = findViewById(2131296366);

		gradeGrid = (GridView) findViewById(2131296509);

		genderGroup = (RadioGroup) findViewById(2131296510);

		confirmView = findViewById(2131296513);
		countDownText = (TextView) findViewById(2131296367);

		schoolRowView = findViewById(2131296508);
		gradeRowView = findViewById(2131296499);
		codeRowView = findViewById(2131296506);

		mobile = this.getIntent().getStringExtra("mobile");
		// Reads the login type from the "code" extra, which is -1 when absent.
		loginType = this.getIntent().getIntExtra("code", -1);

		// A mobile number fills the name field and keeps the code row, and login type NONE also hides
		// school and grade. Without a mobile number the code row is hidden.
		if (!TextUtils.isEmpty(mobile)) {
			this.nameInput.setText(mobile);
			if (loginType == LoginType.NONE) {
				this.schoolRowView.setVisibility(View.GONE);
				this.gradeRowView.setVisibility(View.GONE);
			}
		} else {
			this.codeRowView.setVisibility(View.GONE);
		}

		backView.setOnClickListener(new PerfectBackClickListener(this));
		gradeGrid.setOnItemClickListener(new GradeItemClickListener(this));
		confirmView.setOnClickListener(new GradeConfirmClickListener(this));

		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		genderGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));

		/** 获取年级 **/
		GradeListRequest request = new GradeListRequest(this,
				Request.Method.POST, getString(2131362229),
				new GradeListListener(this),
				new GradeListErrorListener(this));
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks and the finish callback from running after the activity
		// is destroyed.
		if (this.countDownTimer != null)
			this.countDownTimer.cancel();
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
		// Logged on every resume.
		MobclickAgent.onEvent(this, "SJZC_01");
	}
}
