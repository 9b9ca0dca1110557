/*
 * Parses the category choices into the fragment's list, passing true, and builds the adapter; once
 * it exists, the category button can open its popup.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;

final class MathCategoryListener implements Response.Listener<String> {
	private final TabMathFragment fragment;

	MathCategoryListener(TabMathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		BookLists.parseChoices(response, fragment.categories, true);
		fragment.categoryAdapter = new PressAdapter(fragment.getActivity(), fragment.categories);
	}
}
