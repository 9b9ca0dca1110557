/*
 * Closes the points screen when tapped; pageIndex and the loaded records are not touched.
 */
package com.lanretec.ui.me;

import android.view.View;

class IntegralBackClickListener implements View.OnClickListener {
	private final IntegralInfoActivity activity;

	IntegralBackClickListener(IntegralInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
