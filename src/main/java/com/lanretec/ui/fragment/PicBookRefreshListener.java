/*
 * Moves pageNo for pull gestures and for a new age filter, then calls loadBooks.
 */
package com.lanretec.ui.fragment;

import android.support.a.a.g;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;

final class PicBookRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final TabPictureBookFragment fragment;

	PicBookRefreshListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.pageNo = 1;
		// Clearing first means bookList holds only the pages loaded from now on.
		fragment.bookList.clear();
		fragment.loadBooks();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// Pulling up keeps the loaded books and asks for the next page.
		fragment.pageNo++;
		fragment.loadBooks();
	}

	/** Saves the age range, labels it as the tab does and lists from page 1. */
	static void refilter(TabPictureBookFragment fragment) {
		g.a(MyApplication.getInstance(), g.c().getUserId(), fragment.ageFilter, fragment.maxAgeFilter, fragment.ageTypeFilter);
		// An ageFilter of 0 gets a fixed label; otherwise ages 3 and 6 give "3-6" followed by a
		// second string resource.
		fragment.ageText.setText(fragment.ageFilter == 0 ? fragment.getString(R.string.string_7f0a009f)
				: fragment.ageFilter + "-" + fragment.maxAgeFilter + fragment.getString(R.string.string_7f0a00a7));
		fragment.pageNo = 1;
		fragment.bookList.clear();
		fragment.loadBooks();
	}
}
