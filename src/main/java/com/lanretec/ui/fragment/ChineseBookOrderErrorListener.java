/*
 * Hands a failed order-choice load to ListErrorListener with the tab's scroll view and dialog.
 */
package com.lanretec.ui.fragment;

final class ChineseBookOrderErrorListener extends ListErrorListener {

	ChineseBookOrderErrorListener(TabChineseFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
