/*
 * Click handler for the search button, delegating to a static search that the keyboard action also
 * uses.
 */
package com.lanretec.ui.dian;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
	private final SearchActivity activity;

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * When checkKeyword accepts the input, hides the keyboard and loads page 1 with reset set to
	 * true.
	 */
	static void search(SearchActivity activity) {
		if (SearchActivity.checkKeyword(activity)) {
			SearchActivity.hideSoftInput(activity);
			activity.loadResults(1, true);
		}
	}

	@Override
	public void onClick(View v) {
		search(activity);
	}
}
