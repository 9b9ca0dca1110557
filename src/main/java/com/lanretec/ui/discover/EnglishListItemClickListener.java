/*
 * Opens BookActivity for the tapped entry of listData, passing the book's id and type plus a from
 * extra of 1.
 */
package com.lanretec.ui.discover;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;

class EnglishListItemClickListener implements AdapterView.OnItemClickListener {
	private ListenEnglishListActivity activity;

	EnglishListItemClickListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes listData directly; no header count is subtracted.
		Book book = activity.listData.get(position);
		activity.startActivity(new Intent(activity, BookActivity.class).putExtra("id", book.getId())
				.putExtra("type", book.getType()).putExtra("from", 1));
	}
}
