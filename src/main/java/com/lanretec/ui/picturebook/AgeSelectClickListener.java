/*
 * Opens the age popup by passing the clicked view to showAgePopup.
 */
package com.lanretec.ui.picturebook;

import android.view.View;

class AgeSelectClickListener implements View.OnClickListener {
	private PicBookTypeInfoActivity activity;

	AgeSelectClickListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAgePopup(v);
	}
}
