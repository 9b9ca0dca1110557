/*
 * Reruns the search whenever the search box text changes. The trimmed text becomes the activity's
 * keyword, which the refresh listener and SearchResultsRequest also read. It is passed to the
 * adapter through setSearchKey before any request starts.
 */
package com.lanretec.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	private final SchoolSearchActivity activity;

	SearchTextWatcher(SchoolSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes input of only spaces count as empty, so such input lists areas instead of
		// searching.
		activity.keyword = s.toString().trim();
		activity.resultAdapter.setSearchKey(activity.keyword);
		search(activity);
	}

	/** With no keyword the provinces are listed, otherwise the first page of the schools found. */
	static void search(SchoolSearchActivity activity) {
		if (activity.keyword.isEmpty()) {
			activity.loadSearchAreas();
		} else {
			SchoolSearchActivity.searchKeyword(activity);
		}
	}
}
