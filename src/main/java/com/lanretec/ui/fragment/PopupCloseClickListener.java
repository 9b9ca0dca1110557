/*
 * The popup's close button, which takes the same dismissPopup path a sent post does.
 */
package com.lanretec.ui.fragment;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
	private BbsFragment fragment;

	PopupCloseClickListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		BbsFragment.dismissPopup(fragment);
	}
}
