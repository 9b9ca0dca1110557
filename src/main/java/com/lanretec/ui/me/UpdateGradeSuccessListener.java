/*
 * Copies gradeId onto userInfo, takes the name to show from the answer's gradeName, displays it
 * and passes userInfo to g.a.
 */
package com.lanretec.ui.me;

import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateGradeSuccessListener extends MeAnswerListener {
	private final InfoActivity activity;

	UpdateGradeSuccessListener(InfoActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		activity.userInfo.setGradeId(activity.gradeId);
		// A missing gradeName throws here, after gradeId has already been set on userInfo, so the
		// label and g.a are skipped.
		activity.userInfo.setGradeName(root.getString("gradeName"));
		((TextView) activity.findViewById(2131296453)).setText(activity.userInfo.getGradeName());
		android.support.a.a.g.a(activity.userInfo);
	}
}
