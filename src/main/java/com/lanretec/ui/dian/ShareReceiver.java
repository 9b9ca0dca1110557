/*
 * Builds a ShareHelper on the held MainActivity, not on the receiving context, and passes it the
 * intent's image, title, content and url string extras in that order.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretec.util.ShareHelper;

/** Shares the post whose title, text and link the forum sends. */
final class ShareReceiver extends BroadcastReceiver {
	private final MainActivity activity;

	ShareReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The first share argument is always null, and any extra the intent lacks arrives as null.
		new ShareHelper(activity).share(null, intent.getStringExtra("image"), intent.getStringExtra("title"),
				intent.getStringExtra("content"), intent.getStringExtra("url"));
	}
}
