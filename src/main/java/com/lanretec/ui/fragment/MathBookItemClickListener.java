/*
 * Opens the book at the tapped position of the fragment's books list, passing 0, so the grid and
 * the list must be in the same order.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MathBookItemClickListener implements AdapterView.OnItemClickListener {
	private final TabMathFragment fragment;

	MathBookItemClickListener(TabMathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BookLists.open(fragment.getActivity(), fragment.books.get(position), 0);
	}
}
