/*
 * Routes a banner tap either to MainFragment.openSpecial or to BookLists.open with a Book built
 * from the banner's ids.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Banner;
import com.lanretec.model.Book;
import com.lanretec.ui.dian.ImageCycleCallback;

/** A banner of type 1 opens its special topic, any other its book; a point-reading one as such. */
final class BannerCallback implements ImageCycleCallback {
	private final MainFragment fragment;

	BannerCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageClick(Banner banner, View imageView) {
		// A pointRead of 1 gives from 0, any other value gives 1; either target gets the same
		// value.
		int from = banner.getPointRead() == 1 ? 0 : 1;
		if (banner.getType() == 1) {
			MainFragment.openSpecial(fragment, banner, from);
		} else {
			// Only the id and the type are set, which are the fields BookLists.open reads.
			Book book = new Book();
			book.setBookId(banner.getBookId());
			book.setBookType(banner.getBookType());
			BookLists.open(fragment.getActivity(), book, from);
		}
	}
}
