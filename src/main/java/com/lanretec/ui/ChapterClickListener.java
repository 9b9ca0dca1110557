/*
 * Starts the tapped chapter, using the list position directly as the index into activity.chapters,
 * so the adapter must show that list in the same order.
 */
package com.lanretec.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Chapter;

class ChapterClickListener implements AdapterView.OnItemClickListener {
	private final LocalPlayActivity activity;

	ChapterClickListener(LocalPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Chapter chapter = activity.chapters.get(position);
		if (chapter.getType() != 1) {
			activity.currentIndex = position;
			LocalPlayActivity.startChapter(activity, chapter);
		}
	}
}
