/*
 * Empties the input, clears lastKeyword so switching tabs no longer searches again, and clears the
 * shown results.
 */
package com.lanretec.ui.dian;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	private final SearchActivity activity;

	SearchClearClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
		activity.lastKeyword = "";
		SearchActivity.clearResults(activity);
	}
}
