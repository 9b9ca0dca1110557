/*
 * A long press turns edit mode on once and asks the fragment to show it; while already editing it
 * changes nothing.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class BookItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final MainFragment fragment;

	BookItemLongClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (!fragment.mainAdapter.mIsEdit) {
			fragment.mainAdapter.mIsEdit = true;
			fragment.toggleEditMode();
		}
		// Returning true consumes the press, so no item click follows.
		return true;
	}
}
