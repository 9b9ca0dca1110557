/*
 * Opens BookActivity for the tapped search result, passing its id and its getBookType as the id
 * and type extras.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;

class DianResultItemClickListener implements AdapterView.OnItemClickListener {
	private final TabSearchDianFragment fragment;

	DianResultItemClickListener(TabSearchDianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index into results, so the adapter must show results in
		// the same order.
		Book book = fragment.results.get(position);
		fragment.startActivity(new Intent(fragment.getActivity(), BookActivity.class)
				.putExtra("id", book.getId()).putExtra("type", book.getBookType()));
	}
}
