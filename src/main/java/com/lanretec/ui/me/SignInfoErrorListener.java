/*
 * Error handler for sign-in record pages, tied to the records list view.
 */
package com.lanretec.ui.me;

class SignInfoErrorListener extends MeErrorListener {
	SignInfoErrorListener(SignInfoActivity activity) {
		super(activity, activity.listView);
	}
}
