/*
 * Error handler for the nickname update, with no list view attached.
 */
package com.lanretec.ui.me;

class UpdateNameErrorListener extends MeErrorListener {
	UpdateNameErrorListener(InfoActivity activity) {
		super(activity, null);
	}
}
