/*
 * Back button of the county-level school picker. It finishes that screen.
 */
package com.lanretec.ui.me;

import android.view.View;

class CountyBackClickListener implements View.OnClickListener {
	private final SchoolInCountyActivity activity;

	CountyBackClickListener(SchoolInCountyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
