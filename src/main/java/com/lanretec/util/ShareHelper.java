/*
 * Shows a dialog that lists every SHARE_MEDIA platform by its enum name. Once a platform is
 * picked, a ShareAction sends the title, text and link to it. All the other public methods end in
 * the five-argument share.
 */
package com.lanretec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Lets the user pick a platform and shares a title, a text and a link there. */
public class ShareHelper {
	private Activity mActivity;

	public ShareHelper(Activity activity) {
		mActivity = activity;
	}

	/** Shares the app itself. */
	public void share(View view) {
		// The application's label serves as both title and text, with no image and no link.
		String name = mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()).toString();
		share(view, null, name, name, null);
	}

	public void showShare(View view) {
		share(view);
	}

	public void shareBook(View view, String image, String title, String text, String url) {
		share(view, image, title, text, url);
	}

	public void showWebShare(View view, String image, String title, String text, String url) {
		share(view, image, title, text, url);
	}

	public void share(View view, String image, final String title, final String text, final String url) {
		// The tapped row's index is used directly as an index into this array, so the names must
		// be built in the same order as the platforms.
		final SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
		String[] names = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			names[i] = platforms[i].name();
		}
		// title, text and url are final so the click listener can read them when a row is tapped,
		// which happens after this method has returned.
		new AlertDialog.Builder(mActivity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new ShareAction(mActivity).setPlatform(platforms[which]).withTitle(title).withText(text)
						.withTargetUrl(url).share();
			}
		}).show();
	}
}
