/*
 * Closes the special page by finishing the activity this listener holds.
 */
package com.lanretec.ui.dian;

import android.view.View;

class SpecialBackClickListener implements View.OnClickListener {
	private SpecialActivity activity;

	SpecialBackClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
