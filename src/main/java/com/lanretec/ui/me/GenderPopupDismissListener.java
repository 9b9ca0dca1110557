/*
 * Inherits all dismiss handling; the constructor takes an InfoActivity.
 */
package com.lanretec.ui.me;

class GenderPopupDismissListener extends PopupDismissListener {
	GenderPopupDismissListener(InfoActivity activity) {
		super(activity);
	}
}
