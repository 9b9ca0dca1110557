/*
 * Opens the camera to take a new avatar and asks it to write the picture to avatar.jpg under the
 * directory given by g.b(). photoPath is set first, so it is known when the result for request
 * code 1 returns.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class AvatarPopupCameraListener implements View.OnClickListener {
	private final InfoActivity activity;

	AvatarPopupCameraListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPath = android.support.a.a.g.b() + "avatar.jpg";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.photoPath)));
		activity.startActivityForResult(intent, 1);
	}
}
