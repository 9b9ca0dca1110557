/*
 * Retrying just calls the fragment's loadData again, with no state reset first.
 */
package com.lanretec.ui.fragment;

import android.view.View;

class BbsRetryClickListener implements View.OnClickListener {
	private NewBbsFragment fragment;

	BbsRetryClickListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.loadData();
	}
}
