/*
 * One object serves the category button, its popup list and the popup's dismissal. The popup is
 * made once by BookLists.popup and kept on the fragment, and the button state is updated both when
 * the popup opens and when it closes.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Opens the loaded choices under the button; a choice reloads the list from its first page. */
final class EnglishCategoryClickListener implements View.OnClickListener, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private final TabEnglishFragment fragment;

	EnglishCategoryClickListener(TabEnglishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Until EnglishCategoryListener has built the adapter, the button does nothing.
		if (fragment.categoryAdapter == null) return;
		if (fragment.categoryPopup == null) {
			fragment.categoryPopup = BookLists.popup(fragment.getActivity(), fragment.categoryAdapter, this, this);
		}
		fragment.categoryPopup.showAsDropDown(v);
		TabEnglishFragment.updateCategoryButtonState(fragment);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is stored as categoryIndex, which EnglishBookListRequest sends as
		// level.
		fragment.categoryIndex = position;
		fragment.categoryText.setText(((TextView) view).getText());
		fragment.categoryPopup.dismiss();
		TabEnglishFragment.reloadBooks(fragment);
	}

	@Override
	public void onDismiss() {
		TabEnglishFragment.updateCategoryButtonState(fragment);
	}
}
