/*
 * Shared failure handling only; no list refresh is ended.
 */
package com.lanretec.ui.me;

class PasswordResetErrorListener extends MeErrorListener {
	PasswordResetErrorListener(LogoutActivity activity) {
		super(activity, null);
	}
}
