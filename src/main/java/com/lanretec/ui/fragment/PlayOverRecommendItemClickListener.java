/*
 * Opens BookActivity for a tapped recommendation, putting the book's id and type in extras named
 * id and type.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;
import com.lanretec.ui.dian.BookActivity;

class PlayOverRecommendItemClickListener implements AdapterView.OnItemClickListener {
	private final PicBookFragmentPlayOver fragment;

	PlayOverRecommendItemClickListener(PicBookFragmentPlayOver fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes recommendList directly; this holds because PlayOverRecommendListener
		// builds the grid's adapter over that same list.
		Book book = fragment.recommendList.get(position);
		Intent intent = new Intent(fragment.getActivity(), BookActivity.class);
		intent.putExtra("id", book.getId());
		intent.putExtra("type", book.getType());
		fragment.startActivity(intent);
	}
}
