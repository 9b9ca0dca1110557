/*
 * Back button of the city-level school picker. It finishes that screen.
 */
package com.lanretec.ui.me;

import android.view.View;

class AreaBackClickListener implements View.OnClickListener {
	private final SchoolInCityActivity activity;

	AreaBackClickListener(SchoolInCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
