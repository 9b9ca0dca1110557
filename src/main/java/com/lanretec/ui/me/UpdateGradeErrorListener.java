/*
 * Error handler for the grade update, with no list view attached.
 */
package com.lanretec.ui.me;

class UpdateGradeErrorListener extends MeErrorListener {
	UpdateGradeErrorListener(InfoActivity activity) {
		super(activity, null);
	}
}
