/*
 * Subtracts a's read count from b's; for example, counts of 120 and 80 give -40, so the book with
 * 120 sorts first.
 */
package com.lanretec.ui.fragment;

import com.lanretec.model.Book;

import java.util.Comparator;

/** Most listened first. */
class GuoxueReadCountComparator implements Comparator<Book> {

	GuoxueReadCountComparator(TabGuoxueFragment fragment) {
	}

	@Override
	public int compare(Book a, Book b) {
		return b.getReadCount() - a.getReadCount();
	}
}
