/*
 * Parses the sort choices into sortItems, passing false, and builds the adapter; until then the
 * sort button ignores taps.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;

final class MathSortListener implements Response.Listener<String> {
	private final TabMathFragment fragment;

	MathSortListener(TabMathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// The answer is ignored once the fragment is detached.
		if (!fragment.isAdded()) return;
		BookLists.parseChoices(response, fragment.sortItems, false);
		fragment.sortAdapter = new PressAdapter(fragment.getActivity(), fragment.sortItems);
	}
}
