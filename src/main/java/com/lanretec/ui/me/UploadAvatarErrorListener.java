/*
 * Error handler for the avatar upload, with no list view attached.
 */
package com.lanretec.ui.me;

class UploadAvatarErrorListener extends MeErrorListener {
	UploadAvatarErrorListener(InfoActivity activity) {
		super(activity, null);
	}
}
