/*
 * Runs the sort dropdown: the popup is built once from the loaded adapter and shown under the
 * button, a choice stores its index and label, and dismissal updates the button.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Opens the loaded choices under the button; a choice reloads the list from its first page. */
final class MathSortClickListener implements View.OnClickListener, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private final TabMathFragment fragment;

	MathSortClickListener(TabMathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Taps made before the sort choices have loaded do nothing.
		if (fragment.sortAdapter == null) return;
		if (fragment.sortPopup == null) {
			fragment.sortPopup = BookLists.popup(fragment.getActivity(), fragment.sortAdapter, this, this);
		}
		fragment.sortPopup.showAsDropDown(v);
		TabMathFragment.updateSortButtonState(fragment);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The stored index is the position in the popup, and the book list request sends it as
		// pressId.
		fragment.sortIndex = position;
		fragment.sortText.setText(((TextView) view).getText());
		fragment.sortPopup.dismiss();
		TabMathFragment.reloadBooks(fragment);
	}

	@Override
	public void onDismiss() {
		TabMathFragment.updateSortButtonState(fragment);
	}
}
