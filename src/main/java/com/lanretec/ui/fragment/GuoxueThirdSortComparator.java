package com.lanretec.ui.fragment;

import com.lanretec.model.Book;

import java.util.Comparator;

/** Newest first. */
class GuoxueThirdSortComparator implements Comparator<Book> {

	GuoxueThirdSortComparator(TabGuoxueFragment fragment) {
	}

	@Override
	public int compare(Book a, Book b) {
		return b.getLastUpdateTime().compareTo(a.getLastUpdateTime());
	}
}
