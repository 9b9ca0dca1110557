/*
 * Dismiss listener of the avatar popup. All its behaviour comes from PopupDismissListener.
 */
package com.lanretec.ui.me;

class AvatarPopupDismissListener extends PopupDismissListener {
	AvatarPopupDismissListener(InfoActivity activity) {
		super(activity);
	}
}
