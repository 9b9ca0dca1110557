/*
 * Closes the school search screen by finishing the activity it was built with when the back
 * control is clicked.
 */
package com.lanretec.ui.me;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	private final SchoolSearchActivity activity;

	SearchBackClickListener(SchoolSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
