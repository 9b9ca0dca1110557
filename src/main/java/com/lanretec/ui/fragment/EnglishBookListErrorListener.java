/*
 * A ListErrorListener given the English tab's scroll view and loading dialog as they are when it
 * is built.
 */
package com.lanretec.ui.fragment;

final class EnglishBookListErrorListener extends ListErrorListener {

	EnglishBookListErrorListener(TabEnglishFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
