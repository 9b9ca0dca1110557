/*
 * Error handler for the logout screen's code request, with no list view attached.
 */
package com.lanretec.ui.me;

class VerificationCodeErrorListener extends MeErrorListener {
	VerificationCodeErrorListener(LogoutActivity activity) {
		super(activity, null);
	}
}
