/*
 * Inherits all dismiss handling; the constructor takes an InfoActivity.
 */
package com.lanretec.ui.me;

class GradePopupDismissListener extends PopupDismissListener {
	GradePopupDismissListener(InfoActivity activity) {
		super(activity);
	}
}
