/*
 * A failed category load stops the scroll view and the dialog.
 */
package com.lanretec.ui.fragment;

final class MathCategoryErrorListener extends ListErrorListener {

	MathCategoryErrorListener(TabMathFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
