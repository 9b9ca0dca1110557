/*
 * Turns the filter-choice answer into GradeItem entries in fragment.filterItems and wraps them in
 * a new PressAdapter, which ChineseFilterClickListener waits for.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;

final class ChineseBookTypeListener implements Response.Listener<String> {
	private final TabChineseFragment fragment;

	ChineseBookTypeListener(TabChineseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		BookLists.parseChoices(response, fragment.filterItems, true);
		fragment.filterAdapter = new PressAdapter(fragment.getActivity(), fragment.filterItems);
	}
}
