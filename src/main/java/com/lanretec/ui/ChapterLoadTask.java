/*
 * Scans the chapters for the first row whose type is not 1, skipping section titles, and stops
 * early once the activity is finishing; a list that is empty or holds only titles starts nothing.
 */
package com.lanretec.ui;

/** Starts the first chapter of the book. */
class ChapterLoadTask implements Runnable {
	private final LocalPlayActivity activity;

	ChapterLoadTask(LocalPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < activity.chapters.size() && !activity.isFinishing(); i++) {
			if (activity.chapters.get(i).getType() != 1) {
				activity.currentIndex = i;
				LocalPlayActivity.startChapter(activity, activity.chapters.get(i));
				return;
			}
		}
	}
}
