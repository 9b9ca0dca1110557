/*
 * Click handler that switches the MainActivity to tab 1, the same tab that logout returns to.
 */
package com.lanretec.ui.dian;

import android.view.View;

final class MainTabClickListener implements View.OnClickListener {
	private final MainActivity activity;

	MainTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.switchTab(activity, 1);
	}
}
