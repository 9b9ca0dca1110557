/*
 * Opens the tapped book of fragment.bookList with a from value of 0; the position must follow that
 * list's order.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ChineseBookItemClickListener implements AdapterView.OnItemClickListener {
	private final TabChineseFragment fragment;

	ChineseBookItemClickListener(TabChineseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BookLists.open(fragment.getActivity(), fragment.bookList.get(position), 0);
	}
}
