/*
 * Finishes the category list activity when its back view is tapped.
 */
package com.lanretec.ui.discover;

import android.view.View;

class GuoXueBackClickListener implements View.OnClickListener {
	private ListenGuoXueListActivity activity;

	GuoXueBackClickListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
