/*
 * Opens BookActivity for the tapped book of the special, passing the book's id and type as extras.
 */
package com.lanretec.ui.dian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;

/** Positions count the header first. */
class SpecialItemClickListener implements AdapterView.OnItemClickListener {
	private SpecialActivity activity;

	SpecialItemClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracting the header count maps a row onto results. With one header, position 0 gives
		// -1 and is ignored, and position 1 gives book 0.
		int index = position - activity.listView.getRefreshableView().getHeaderViewsCount();
		if (index >= 0) {
			Book book = activity.results.get(index);
			activity.startActivity(new Intent(activity, BookActivity.class).putExtra("id", book.getId())
					.putExtra("type", book.getType()));
		}
	}
}
