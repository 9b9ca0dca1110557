/*
 * Any tap switches the main fragment to tab 1 through MainFragment.changeTab.
 */
package com.lanretec.ui.fragment;

import android.view.View;

final class LeftTabClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	LeftTabClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainFragment.changeTab(fragment, 1);
	}
}
