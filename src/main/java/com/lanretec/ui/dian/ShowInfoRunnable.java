/*
 * Copies the activity's bookInfo into the title, author and two count views, then hands the
 * introduction to the first pager page. If that page has no view yet, the runnable reposts itself
 * on the activity's handler and tries again.
 */
package com.lanretec.ui.dian;

import com.lanretec.model.Book;
import com.lanretec.ui.fragment.TabIntroductionFragment;

/** Fills in the book's texts; the introduction waits until its tab has a view. */
class ShowInfoRunnable implements Runnable {
	private final BookActivity activity;

	ShowInfoRunnable(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Book book = activity.bookInfo;
		activity.titleText.setText(book.getBookName());
		activity.authorText.setText(book.getAuthor());
		// wordCountText receives the read count, and pageNumText receives the collect count.
		activity.wordCountText.setText(String.valueOf(book.getReadCount()));
		activity.pageNumText.setText(String.valueOf(book.getCollectCount()));
		activity.introFragment = (TabIntroductionFragment) activity.pagerAdapter.getItem(0);
		if (activity.introFragment.getView() != null) {
			activity.introFragment.setIntroduction(book.getIntroduction());
		} else if (!activity.isFinishing()) {
			// The runnable polls every 100 ms, resetting the text views on each pass. A view
			// created 250 ms after the first run is filled on the fourth run. Once the activity is
			// finishing, polling stops and the introduction is never set.
			activity.handler.postDelayed(this, 100);
		}
	}
}
