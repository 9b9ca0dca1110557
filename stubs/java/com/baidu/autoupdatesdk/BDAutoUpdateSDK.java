// Stand-in for the Baidu auto-update SDK: every check finds no update.
package com.baidu.autoupdatesdk;

import android.content.Context;

public class BDAutoUpdateSDK {
	public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
		// The callback runs before this returns, unlike the SDK's network check.
		callback.onCheckComplete();
	}

	public static void cpUpdateCheck(Context context, CPCheckUpdateCallback callback) {
		callback.onCheckUpdateCallback(null);
	}

	public static void silenceUpdateAction(Context context) {
	}
}
