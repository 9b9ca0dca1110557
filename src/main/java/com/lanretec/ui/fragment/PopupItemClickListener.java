/*
 * A tap in the shelf popup opens that book through BookLists.open with 0 as the third argument.
 * position indexes shelfBooks, so the popup's list must match that list's order.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
	private final MainFragment fragment;

	PopupItemClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BookLists.open(fragment.getActivity(), fragment.shelfBooks.get(position), 0);
	}
}
