/*
 * Runs the same search as the button when the keyboard's search action is pressed.
 */
package com.lanretec.ui.dian;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other actions return false so the default handling still applies; returning true marks
		// the search action as consumed.
		if (actionId != EditorInfo.IME_ACTION_SEARCH) {
			return false;
		}
		SearchButtonClickListener.search(activity);
		return true;
	}
}
