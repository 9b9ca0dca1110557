/*
 * Click handler that switches the MainActivity to tab 4.
 */
package com.lanretec.ui.dian;

import android.view.View;

final class MeTabClickListener implements View.OnClickListener {
	private final MainActivity activity;

	MeTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.switchTab(activity, 4);
	}
}
