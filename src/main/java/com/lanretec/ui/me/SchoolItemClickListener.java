/*
 * A tapped row passes its school's id and name to save. save posts the id and, on code 1, sets the
 * name on the UserInfo2 from g.c, passes it to g.a and returns to InfoActivity.
 */
package com.lanretec.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.lanretec.R;
import com.lanretec.model.School;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.MyApplication;

import org.json.JSONObject;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {
	private final SchoolActivity activity;

	SchoolItemClickListener(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		School school = activity.schools.get(position);
		save(activity, school.getId(), school.getName());
	}

	/** Saves the school to the profile, then goes back to the profile screen. */
	static void save(final Activity activity, int schoolId, final String name) {
		// activity and name are final so the anonymous listener can use them; schoolId is put on
		// after construction but before queueing.
		MeRequest request = new MeRequest(Request.Method.POST, activity.getString(R.string.url_update_school),
				new MeAnswerListener(activity, null) {
					@Override
					protected void onAnswer(JSONObject root) {
						UserInfo2 user = android.support.a.a.g.c();
						user.setSchoolName(name);
						android.support.a.a.g.a(user);
						// If an InfoActivity is in the task, CLEAR_TOP with SINGLE_TOP finishes
						// the screens above it and reuses that instance.
						activity.startActivity(new Intent(activity, InfoActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
					}
				}, new MeErrorListener(activity, null));
		MyApplication.getRequestQueue().add(request.put("schoolId", schoolId));
	}
}
