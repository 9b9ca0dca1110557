/*
 * A failed sort-choice load gets the same ListErrorListener handling as the book list.
 */
package com.lanretec.ui.fragment;

final class EnglishSortErrorListener extends ListErrorListener {

	EnglishSortErrorListener(TabEnglishFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
