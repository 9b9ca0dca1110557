package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Book;

/**
 * Marks every unselected book of item type 0 in the main list as selected and adds it to
 * selectedBooks.
 */
final class SelectAllClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	SelectAllClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		for (Book book : fragment.mainBooks) {
			// Already-selected books are skipped, so selectedBooks never gets the same book twice;
			// other item types are never selected.
			if (book.getItemType() == 0 && !book.isSelected()) {
				book.setSelected(true);
				fragment.selectedBooks.add(book);
			}
		}
		fragment.mainAdapter.notifyDataSetChanged();
	}
}
