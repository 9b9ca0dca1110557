/*
 * Closes the master list screen by finishing its activity when the back control is clicked.
 */
package com.lanretec.ui.picturebook;

import android.view.View;

class MasterBackClickListener implements View.OnClickListener {
	private MasterActivity activity;

	MasterBackClickListener(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
