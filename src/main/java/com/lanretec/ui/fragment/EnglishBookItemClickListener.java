/*
 * Opens the tapped English book through BookLists.open, passing the book at that position in the
 * fragment's books list and 0 as the last argument.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class EnglishBookItemClickListener implements AdapterView.OnItemClickListener {
	private final TabEnglishFragment fragment;

	EnglishBookItemClickListener(TabEnglishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BookLists.open(fragment.getActivity(), fragment.books.get(position), 0);
	}
}
