/*
 * A failed picture book page stops the pull refresh; there is no dialog.
 */
package com.lanretec.ui.fragment;

final class PicBookListErrorListener extends ListErrorListener {

	PicBookListErrorListener(TabPictureBookFragment fragment) {
		super(fragment, fragment.refreshScrollView, null);
	}
}
