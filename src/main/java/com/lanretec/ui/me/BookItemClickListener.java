/*
 * Handles taps in the favourites grid. In manage mode, the book's selected flag and selectedBooks
 * are kept in step, and the grid is redrawn to show the change.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;

/** In manage mode a tap selects or unselects the book; otherwise it opens the book's detail. */
class BookItemClickListener implements AdapterView.OnItemClickListener {
	private FavoritesActivity activity;

	BookItemClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Book book = activity.books.get(position);
		if (activity.adapter.mIsEdit) {
			// The flag is flipped and then the new state is tested, so a book is added only when
			// it turns selected and removed when it turns off. This keeps selectedBooks free of
			// duplicates.
			book.setSelected(!book.isSelected());
			if (book.isSelected()) {
				activity.selectedBooks.add(book);
			} else {
				activity.selectedBooks.remove(book);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			// Outside manage mode, the book's id and type go to BookActivity as the extras id and
			// type.
			Intent intent = new Intent(activity, BookActivity.class);
			intent.putExtra("id", book.getBookId());
			intent.putExtra("type", book.getBookType());
			activity.startActivity(intent);
		}
	}
}
