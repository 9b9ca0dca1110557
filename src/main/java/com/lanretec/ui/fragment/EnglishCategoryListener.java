/*
 * Fills the fragment's categories from the answer through BookLists.parseChoices with true, then
 * builds a new PressAdapter, whose presence lets the category button open; a detached fragment
 * skips both steps.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;

final class EnglishCategoryListener implements Response.Listener<String> {
	private final TabEnglishFragment fragment;

	EnglishCategoryListener(TabEnglishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		BookLists.parseChoices(response, fragment.categories, true);
		fragment.categoryAdapter = new PressAdapter(fragment.getActivity(), fragment.categories);
	}
}
