/*
 * Turns each entry of "list" into a GradeItem and appends it to the activity's grades. It then
 * replays the row click that asked for them.
 */
package com.lanretec.ui.me;

import android.view.View;

import com.lanretec.model.GradeItem;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills the grades, marks the user's own, then opens the grade popup at the row. */
class GradeListSuccessListener extends MeAnswerListener {
	private final InfoActivity activity;
	private final View row;

	GradeListSuccessListener(InfoActivity activity, View row) {
		super(activity, null);
		this.activity = activity;
		this.row = row;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		JSONArray list = root.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			GradeItem grade = new GradeItem();
			grade.setId(JsonUtil.getInt(list.getJSONObject(i), "id"));
			grade.setName(JsonUtil.getString(list.getJSONObject(i), "name"));
			// A grade is selected only when its id equals the current gradeId.
			grade.setSelected(grade.getId() == activity.gradeId);
			activity.grades.add(grade);
		}
		// Calling onClick with the saved row runs the activity's row handler again, now that the
		// grades are filled.
		activity.onClick(row);
	}
}
