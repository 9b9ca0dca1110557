/*
 * Shared failure handling only; no list refresh is ended.
 */
package com.lanretec.ui.me;

class LogoutErrorListener extends MeErrorListener {
	LogoutErrorListener(LogoutActivity activity) {
		super(activity, null);
	}
}
