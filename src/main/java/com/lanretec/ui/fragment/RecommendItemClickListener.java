/*
 * Opens BookActivity for a book tapped on the local play-over screen.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	private final LocalPicBookFragmentPlayOver fragment;

	RecommendItemClickListener(LocalPicBookFragmentPlayOver fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the fragment's books list.
		Book book = fragment.books.get(position);
		Intent intent = new Intent(fragment.getActivity(), BookActivity.class);
		// This list's books carry getBookId and getBookType, unlike the getId and getType the
		// other item listeners read.
		intent.putExtra("id", book.getBookId());
		intent.putExtra("type", book.getBookType());
		fragment.startActivity(intent);
	}
}
