/*
 * Fills sortItems through BookLists.parseChoices with false, where the categories pass true, then
 * builds the PressAdapter that lets the sort button open; a detached fragment skips this.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;

final class EnglishSortListener implements Response.Listener<String> {
	private final TabEnglishFragment fragment;

	EnglishSortListener(TabEnglishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		BookLists.parseChoices(response, fragment.sortItems, false);
		fragment.sortAdapter = new PressAdapter(fragment.getActivity(), fragment.sortItems);
	}
}
