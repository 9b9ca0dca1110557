/*
 * A long press dismisses the popup first, so editing happens on the main list.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/** Closes the shelf and starts editing the books under it. */
final class PopupItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final MainFragment fragment;

	PopupItemLongClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.popup.dismiss();
		// Edit mode is only switched on, never toggled off, so a second long press while editing
		// changes nothing.
		if (!fragment.mainAdapter.mIsEdit) {
			fragment.mainAdapter.mIsEdit = true;
			fragment.toggleEditMode();
		}
		// Returning true consumes the press, so no item click fires after it.
		return true;
	}
}
