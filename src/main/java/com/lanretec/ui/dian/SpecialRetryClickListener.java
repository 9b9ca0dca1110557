package com.lanretec.ui.dian;

import android.view.View;

/** The loading view stays up after a failed load; a tap on it asks again. */
class SpecialRetryClickListener implements View.OnClickListener {
	private SpecialActivity activity;

	SpecialRetryClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestSpecialList();
	}
}
