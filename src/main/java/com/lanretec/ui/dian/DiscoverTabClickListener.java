/*
 * Click handler that switches the MainActivity to tab 2.
 */
package com.lanretec.ui.dian;

import android.view.View;

final class DiscoverTabClickListener implements View.OnClickListener {
	private final MainActivity activity;

	DiscoverTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.switchTab(activity, 2);
	}
}
