/*
 * Sends only the activity's gradeId; the grade's display name comes back in the answer.
 */
package com.lanretec.ui.me;

class UpdateGradeRequest extends MeRequest {
	UpdateGradeRequest(InfoActivity activity, int method, String url, UpdateGradeSuccessListener listener, UpdateGradeErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("gradeId", activity.gradeId);
	}
}
