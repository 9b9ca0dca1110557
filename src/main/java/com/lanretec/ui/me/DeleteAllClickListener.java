/*
 * Marks every listed book selected and asks to delete them all.
 */
package com.lanretec.ui.me;

import android.view.View;

import com.lanretec.model.Book;

/** Selects every listed book and deletes them. */
class DeleteAllClickListener implements View.OnClickListener {
	private FavoritesActivity activity;

	DeleteAllClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cleared first so a book already picked is not added twice before the request reads the
		// list.
		activity.selectedBooks.clear();
		for (Book book : activity.books) {
			book.setSelected(true);
			activity.selectedBooks.add(book);
		}
		FavoritesActivity.requestDeleteFavorites(activity);
	}
}
