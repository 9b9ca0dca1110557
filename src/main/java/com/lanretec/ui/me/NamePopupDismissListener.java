/*
 * Inherits all dismiss handling; the constructor takes an InfoActivity.
 */
package com.lanretec.ui.me;

class NamePopupDismissListener extends PopupDismissListener {
	NamePopupDismissListener(InfoActivity activity) {
		super(activity);
	}
}
