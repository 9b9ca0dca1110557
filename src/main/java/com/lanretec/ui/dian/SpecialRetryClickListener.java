/*
 * One listener serves two views. A tap on the error view reloads the whole special through
 * loadSpecial, and a tap on any other view repeats the list request for the current page.
 */
package com.lanretec.ui.dian;

import android.view.View;

import com.lanretec.R;

/**
 * The loading view stays up after a failed load; a tap on it asks again. A tap on the offline
 * error view loads the page anew.
 */
class SpecialRetryClickListener implements View.OnClickListener {
	private SpecialActivity activity;

	SpecialRetryClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.div_error_activity_special) {
			activity.loadSpecial();
		} else {
			activity.requestSpecialList();
		}
	}
}
