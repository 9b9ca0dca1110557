/*
 * One object handles the filter button's tap, a choice in its popup and the popup's closing, so it
 * is passed to BookLists.popup as both listeners.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Opens the loaded choices under the button; a choice reloads the list from its first page. */
final class ChineseFilterClickListener implements View.OnClickListener, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private final TabChineseFragment fragment;

	ChineseFilterClickListener(TabChineseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Choices not loaded yet, so the tap is ignored.
		if (fragment.filterAdapter == null) return;
		// Built on the first tap and reused afterwards.
		if (fragment.filterPopup == null) {
			fragment.filterPopup = BookLists.popup(fragment.getActivity(), fragment.filterAdapter, this, this);
		}
		fragment.filterPopup.showAsDropDown(v);
		// Called here and again on dismiss, so the button is updated both when the popup opens and
		// when it closes.
		TabChineseFragment.updateFilterButton(fragment);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position becomes the level that ChineseBookListRequest sends, 0 being the all
		// choice; each row must be a TextView for the cast below.
		fragment.filterIndex = position;
		fragment.filterText.setText(((TextView) view).getText());
		fragment.filterPopup.dismiss();
		// Runs after filterIndex is set, so the reload asks with the new level.
		fragment.reload();
	}

	@Override
	public void onDismiss() {
		TabChineseFragment.updateFilterButton(fragment);
	}
}
