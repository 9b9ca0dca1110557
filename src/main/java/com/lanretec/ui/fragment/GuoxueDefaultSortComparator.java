/*
 * Sorts books by ascending id: a negative result puts a before b, for example ids 3 and 7 give -4.
 */
package com.lanretec.ui.fragment;

import com.lanretec.model.Book;

import java.util.Comparator;

/** The catalogue's order. */
class GuoxueDefaultSortComparator implements Comparator<Book> {

	GuoxueDefaultSortComparator(TabGuoxueFragment fragment) {
	}

	@Override
	public int compare(Book a, Book b) {
		return a.getId() - b.getId();
	}
}
