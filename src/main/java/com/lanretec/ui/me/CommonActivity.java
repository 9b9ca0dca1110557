/*
 * Settings-style screen whose rows all report clicks to this activity's single onClick, which
 * switches on the view id. Depending on the row, it finishes the activity, runs an update check
 * through BDAutoUpdateSDK behind an indeterminate progress dialog, opens a market link, opens
 * DiscoverWebView with a URL from a string resource, or handles logout. The userInfo read in
 * onCreate decides the logout path. Account type 3 posts a SignOutRequest to the shared queue, and
 * any other type shows a confirmation dialog first. onDestroy also calls dismissProgressDialog, so
 * a dialog still on screen is closed with the activity.
 */
package com.lanretec.ui.me;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.discover.DiscoverWebView;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ToastUtil;

public class CommonActivity extends BaseActivity implements View.OnClickListener {

	private View backButton;
	private View updateView;
	private View feedbackView;
	private View checkUpdateView;
	private View aboutView;
	private View rateView;
	private View helpView;
	private View logoutView;
	private TextView versionText;

	/**
	 * Created once in onCreate and reused for every update check; it is shown only in the update
	 * branch of onClick.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Snapshot taken once in onCreate; the logout branch reads its account type.
	 */
	UserInfo2 userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置页面视图
		setContentView(2130903068);

		// 获取头部和内容部分控件
		backButton = this.findViewById(2131296360);
		updateView = this.findViewById(2131296404);
		feedbackView = this.findViewById(2131296406);
		checkUpdateView = this.findViewById(2131296408);
		aboutView = this.findViewById(2131296410);
		rateView = this.findViewById(2131296412);
		helpView = this.findViewById(2131296414);
		logoutView = this.findViewById(2131296418);
		versionText = (TextView) this.findViewById(2131296416);

		backButton.setOnClickListener(this);
		updateView.setOnClickListener(this);
		feedbackView.setOnClickListener(this);
		checkUpdateView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		rateView.setOnClickListener(this);
		helpView.setOnClickListener(this);
		logoutView.setOnClickListener(this);

		versionText.setText(NetworkUtils.getVersionName(this));

		// 初始化进度对话框
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		
		userInfo = android.support.a.a.g.c();
	}

	/**
	 * 显示注销提示对话框
	 */
	final void showLogoutDialog() {
		// Builds a new dialog on every call. The positive button gets a LogoutConfirmListener
		// holding this activity; the negative button gets a LogoutCancelListener with no reference
		// to it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(2131362178));
		builder.setMessage(getString(2131362179));
		builder.setPositiveButton(getString(2131361901),
				new LogoutConfirmListener(this));
		builder.setNegativeButton(getString(2131361897),
				new LogoutCancelListener());
		builder.show();
	}

	/**
	 * 隐藏对话框
	 */
	final void dismissProgressDialog() {
		// Checks both null and isShowing, so calling it when no dialog is up does nothing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 隐藏对话框
		this.dismissProgressDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131296360:
			this.finish();
			break;
		case 2131296408:
			// The dialog is shown only if it is not already showing, so repeated taps reuse the
			// one instance. Both update callbacks are then registered, each with a listener
			// holding this activity.
			MobclickAgent.onEvent(this, "W_3_01");
			// 显示对话框
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}

			BDAutoUpdateSDK.uiUpdateAction(this, new UpdateUiListener(this));
			BDAutoUpdateSDK.cpUpdateCheck(this, new CpUpdateListener(this));

			break;
		case 2131296412:
			MobclickAgent.onEvent(this, "W_3_03");
			try {
				// Builds a market: URI from this app's own package name. If no installed activity
				// handles it, startActivity throws, and the catch prints the trace and shows a
				// toast instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
				goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.startActivity(goMarket);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(this, getString(2131362180));
			}
			break;
		case 2131296414:
			MobclickAgent.onEvent(this, "W_3_02");
			Intent intent = new Intent(this, DiscoverWebView.class);
			intent.putExtra("url", this.getString(2131362223));
			this.startActivity(intent);
			break;
		// Opens the same DiscoverWebView and URL resource as the help row, but logs no analytics
		// event.
		case 2131296410:
			this.startActivity(new Intent(this, DiscoverWebView.class).putExtra("url", this.getString(2131362223)));
			break;
		case 2131296418:
			MobclickAgent.onEvent(this, "W_3_04");
			
			// Only account type 3 skips the confirmation and posts a SignOutRequest directly. Its
			// URL resource is the same one BindingMobileActivity uses for its UserInfoRequest.
			if(userInfo.getAccountType() != 3){
				showLogoutDialog();
			}else{
				SignOutRequest request = new SignOutRequest(this, Request.Method.POST,getString(2131362269) , new SignOutSuccessListener(this), new SignOutErrorListener(this));
				MyApplication.getRequestQueue().add(request);
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume for the analytics agent's page timing.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
