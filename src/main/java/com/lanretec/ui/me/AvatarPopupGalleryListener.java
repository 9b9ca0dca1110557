/*
 * Lets the user pick an existing image from shared storage as the avatar. The result returns with
 * request code 2, which keeps it apart from the camera's 1.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class AvatarPopupGalleryListener implements View.OnClickListener {
	private final InfoActivity activity;

	AvatarPopupGalleryListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}
}
