/*
 * A failed math list load stops the scroll view and the dialog.
 */
package com.lanretec.ui.fragment;

final class MathBookListErrorListener extends ListErrorListener {

	MathBookListErrorListener(TabMathFragment fragment) {
		super(fragment, fragment.scrollView, fragment.loadingDialog);
	}
}
