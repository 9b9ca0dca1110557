/*
 * Acts on a tap in the main grid by the book's item type and the adapter's edit flag, keeping
 * fragment.selectedBooks in step with each book's selected mark.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;

/** The shelf tile opens the shelf; a book is selected while editing, else opened. */
final class BookItemClickListener implements AdapterView.OnItemClickListener {
	private final MainFragment fragment;

	BookItemClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Book book = fragment.mainBooks.get(position);
		// Type 1 opens the shelf popup at the tapped view; type 2 is ignored.
		if (book.getItemType() == 1) {
			MainFragment.showShelfPopup(fragment, view);
		} else if (book.getItemType() == 2) {
			return;
		} else if (fragment.mainAdapter.mIsEdit) {
			// Flipping the mark and adding or removing in the same step keeps selectedBooks
			// holding exactly the marked books.
			book.setSelected(!book.isSelected());
			if (book.isSelected()) {
				fragment.selectedBooks.add(book);
			} else {
				fragment.selectedBooks.remove(book);
			}
			fragment.mainAdapter.notifyDataSetChanged();
		} else {
			// Opened with a from value of 0.
			BookLists.open(fragment.getActivity(), book, 0);
		}
	}
}
