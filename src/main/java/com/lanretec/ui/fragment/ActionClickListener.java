/*
 * Hands a click on the action view to MainFragment.showShelfPopup, anchored at the view that was
 * clicked.
 */
package com.lanretec.ui.fragment;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	ActionClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainFragment.showShelfPopup(fragment, v);
	}
}
