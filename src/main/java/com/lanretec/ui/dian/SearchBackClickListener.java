/*
 * Finishes the SearchActivity on click, which returns to the previous screen.
 */
package com.lanretec.ui.dian;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	private final SearchActivity activity;

	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
