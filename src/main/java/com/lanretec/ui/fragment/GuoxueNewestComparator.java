/*
 * Compares b's lastUpdateTime with a's, which reverses the natural order so the latest update
 * sorts first.
 */
package com.lanretec.ui.fragment;

import com.lanretec.model.Book;

import java.util.Comparator;

/** Newest first. */
class GuoxueNewestComparator implements Comparator<Book> {

	GuoxueNewestComparator(TabGuoxueFragment fragment) {
	}

	@Override
	public int compare(Book a, Book b) {
		return b.getLastUpdateTime().compareTo(a.getLastUpdateTime());
	}
}
