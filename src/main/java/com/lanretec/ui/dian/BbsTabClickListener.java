/*
 * Switches MainActivity to tab 3 through its static switchTab helper.
 */
package com.lanretec.ui.dian;

import android.view.View;

final class BbsTabClickListener implements View.OnClickListener {
	private final MainActivity activity;

	BbsTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.switchTab(activity, 3);
	}
}
