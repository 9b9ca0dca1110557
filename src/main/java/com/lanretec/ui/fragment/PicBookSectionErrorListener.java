/*
 * A failed age group load stops the pull refresh; there is no dialog.
 */
package com.lanretec.ui.fragment;

final class PicBookSectionErrorListener extends ListErrorListener {

	PicBookSectionErrorListener(TabPictureBookFragment fragment) {
		super(fragment, fragment.refreshScrollView, null);
	}
}
