/*
 * Maps a tapped menu row to the LocalDianActivity chapter at the same position; only chapters of
 * type 2 close the menu and move the pager.
 */
package com.lanretec.ui.dian;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Chapter;

/** A lesson of the menu turns to its page (page numbers count from 1). */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	private final LocalDianActivity activity;

	MenuItemClickListener(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions must match chapters indices, since the chapter is looked up by position.
		Chapter chapter = activity.chapters.get(position);
		if (chapter.getType() == 2) {
			activity.slidingMenu.toggle();
			// Page number 5 selects pager item 4.
			activity.pager.setCurrentItem(chapter.getPageNum() - 1);
		}
	}
}
