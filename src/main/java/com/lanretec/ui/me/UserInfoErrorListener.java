/*
 * Error handler for the user information fetch on the binding screen, with no list view attached.
 */
package com.lanretec.ui.me;

class UserInfoErrorListener extends MeErrorListener {
	UserInfoErrorListener(BindingMobileActivity activity) {
		super(activity, null);
	}
}
