/*
 * Closes the PicBookTypeInfoActivity it was built with whenever the view it listens to is clicked.
 */
package com.lanretec.ui.picturebook;

import android.view.View;

class PicBookTypeInfoBackClickListener implements View.OnClickListener {
	private PicBookTypeInfoActivity activity;

	PicBookTypeInfoBackClickListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
