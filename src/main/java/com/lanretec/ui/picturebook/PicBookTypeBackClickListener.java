/*
 * Closes the PicBookTypeActivity it was built with whenever the view it listens to is clicked.
 */
package com.lanretec.ui.picturebook;

import android.view.View;

class PicBookTypeBackClickListener implements View.OnClickListener {
	private PicBookTypeActivity activity;

	PicBookTypeBackClickListener(PicBookTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
