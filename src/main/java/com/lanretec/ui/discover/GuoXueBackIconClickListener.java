/*
 * Finishes the category list activity when the back icon is tapped, just as the back view's
 * listener does.
 */
package com.lanretec.ui.discover;

import android.view.View;

class GuoXueBackIconClickListener implements View.OnClickListener {
	private ListenGuoXueListActivity activity;

	GuoXueBackIconClickListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
