/*
 * Hands a failed book-list load to ListErrorListener with the tab's scroll view and dialog.
 */
package com.lanretec.ui.fragment;

final class ChineseBookListErrorListener extends ListErrorListener {

	ChineseBookListErrorListener(TabChineseFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
