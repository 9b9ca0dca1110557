/*
 * A failed category load is reported like a failed book list, through ListErrorListener with the
 * same scroll view and dialog.
 */
package com.lanretec.ui.fragment;

final class EnglishCategoryErrorListener extends ListErrorListener {

	EnglishCategoryErrorListener(TabEnglishFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
