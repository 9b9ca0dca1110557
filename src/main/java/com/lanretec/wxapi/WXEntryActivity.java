/*
 * An activity that passes its launching intent to the WeChat API, created with the app's WeChat id
 * and with itself as the event handler, and then finishes at once. The code in a login response is
 * handed to LoginUtil.onWeChatCode.
 */
package com.lanretec.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoginUtil;

/** Receives WeChat's answer to a login request and hands its code on to the login screen. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, true).handleIntent(getIntent(), this);
		// Finishing right after handling means the activity never stays on screen.
		finish();
	}

	@Override
	public void onResp(SendAuth.Resp resp) {
		LoginUtil.onWeChatCode(resp.code);
	}
}
