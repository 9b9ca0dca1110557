/*
 * Opens BookActivity for a tapped book in PicBookTypeInfoActivity's grid, passing the book's id
 * and type as extras.
 */
package com.lanretec.ui.picturebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;

class PicBookTypeInfoItemClickListener implements AdapterView.OnItemClickListener {
	private PicBookTypeInfoActivity activity;

	PicBookTypeInfoItemClickListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes bookList directly, so the grid's adapter must list bookList in the
		// same order.
		Book book = activity.bookList.get(position);
		activity.startActivity(new Intent(activity, BookActivity.class).putExtra("id", book.getId())
				.putExtra("type", book.getType()));
	}
}
