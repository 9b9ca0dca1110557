/*
 * Error handler for binding a number. MeErrorListener does the work, with no refresh view.
 */
package com.lanretec.ui.me;

class BindMobileErrorListener extends MeErrorListener {
	BindMobileErrorListener(BindingMobileActivity activity) {
		super(activity, null);
	}
}
