/*
 * Error handler for the password change, with no list view attached.
 */
package com.lanretec.ui.me;

class UpdatePwdErrorListener extends MeErrorListener {
	UpdatePwdErrorListener(UpdatePwdActivity activity) {
		super(activity, null);
	}
}
