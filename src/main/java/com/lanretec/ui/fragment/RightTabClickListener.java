/*
 * Switches the main fragment to tab 2, the same call the offline retry ends with.
 */
package com.lanretec.ui.fragment;

import android.view.View;

final class RightTabClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	RightTabClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainFragment.changeTab(fragment, 2);
	}
}
