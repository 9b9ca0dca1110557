/*
 * Hands a failed filter-choice load to ListErrorListener with the tab's scroll view and dialog.
 */
package com.lanretec.ui.fragment;

final class ChineseBookTypeErrorListener extends ListErrorListener {

	ChineseBookTypeErrorListener(TabChineseFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
