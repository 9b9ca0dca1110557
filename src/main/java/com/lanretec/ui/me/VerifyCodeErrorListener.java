/*
 * Error handler for the binding screen's code request, with no list view attached.
 */
package com.lanretec.ui.me;

class VerifyCodeErrorListener extends MeErrorListener {
	VerifyCodeErrorListener(BindingMobileActivity activity) {
		super(activity, null);
	}
}
