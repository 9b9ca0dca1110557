/*
 * Handles a long press in the favourites grid.
 */
package com.lanretec.ui.me;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;

/** A long press starts the manage mode with the pressed book selected. */
class BookItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private FavoritesActivity activity;

	BookItemLongClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Book book = activity.books.get(position);
		// Only an unselected book is added, so a second long press on the same book does not put a
		// duplicate in selectedBooks.
		if (!book.isSelected()) {
			book.setSelected(true);
			activity.selectedBooks.add(book);
		}
		activity.adapter.mIsEdit = true;
		activity.updateEditMode();
		// Returning true consumes the press, so no ordinary click follows it.
		return true;
	}
}
