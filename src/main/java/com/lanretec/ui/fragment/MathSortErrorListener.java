/*
 * A failed sort choice load stops the scroll view and the dialog.
 */
package com.lanretec.ui.fragment;

final class MathSortErrorListener extends ListErrorListener {

	MathSortErrorListener(TabMathFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
