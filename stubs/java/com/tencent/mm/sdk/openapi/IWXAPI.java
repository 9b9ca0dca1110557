// Stand-in for the old WeChat SDK: an auth request is answered by starting <package>.wxapi.WXEntryActivity
// with a code for the account of this install; that screen passes its intent to handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class IWXAPI {
	public static boolean wxAppInstalled = true;

	private final Context context;

	IWXAPI(Context context) {
		this.context = context;
	}

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean isWXAppInstalled() {
		return wxAppInstalled;
	}

	public boolean sendReq(SendAuth.Req req) {
		if (!wxAppInstalled) {
			return false;
		}
		SharedPreferences prefs = context.getSharedPreferences("wx_account", Context.MODE_PRIVATE);
		String account = prefs.getString("id", null);
		if (account == null) {
			account = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("id", account).apply();
		}
		// This starts the app's own entry screen directly with a made-up code; the SDK hands the
		// request to the WeChat app instead.
		Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
				.putExtra("wx_auth_code", account + "." + UUID.randomUUID().toString().replace("-", ""))
				.putExtra("wx_auth_state", req.state);
		if (context.getPackageManager().resolveActivity(intent, 0) == null) {
			return false;
		}
		context.startActivity(intent);
		return true;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		return wxAppInstalled;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		String code = intent.getStringExtra("wx_auth_code");
		if (code == null) {
			return false;
		}
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = code;
		resp.state = intent.getStringExtra("wx_auth_state");
		handler.onResp(resp);
		return true;
	}
}
