/*
 * Parses the list array of id and name objects into GradeItems, appends them to the activity's
 * gradeList, and binds a new GradeAdapter to the grade grid.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.R;
import com.lanretec.adapter.GradeAdapter;
import com.lanretec.model.GradeItem;
import com.lanretec.util.MessageUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GradeListListener implements Response.Listener<String> {
	private final PerfectLoginActivity activity;

	GradeListListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			// A missing list field, or an entry without an integer id or a string name, ends in
			// the catch block below.
			JSONArray list = new JSONObject(response).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				GradeItem grade = new GradeItem();
				grade.setId(list.getJSONObject(i).getInt("id"));
				grade.setName(list.getJSONObject(i).getString("name"));
				// Items are appended to the existing list, so entries parsed before a failure stay
				// in it.
				activity.gradeList.add(grade);
			}
			// The adapter is only created after all entries parse, so a failed parse leaves the
			// grid without a new adapter.
			activity.gradeAdapter = new GradeAdapter(activity, activity.gradeList);
			activity.gradeGrid.setAdapter(activity.gradeAdapter);
		} catch (JSONException e) {
			MessageUtil.show(activity, activity.getString(R.string.login_failed));
		}
	}
}
