/*
 * Error handler for the gender update, with no list view attached.
 */
package com.lanretec.ui.me;

class UpdateGenderErrorListener extends MeErrorListener {
	UpdateGenderErrorListener(InfoActivity activity) {
		super(activity, null);
	}
}
