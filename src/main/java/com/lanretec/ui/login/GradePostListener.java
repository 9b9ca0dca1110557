/*
 * Reads the server's answer to a grade post. Code 1 means the grade was accepted, and the profile
 * is submitted next; any other code shows the server's info text.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.R;
import com.lanretec.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

class GradePostListener implements Response.Listener<String> {
	private final PerfectLoginActivity activity;

	GradePostListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("code") == 1) {
				// The chosen grade is stored as the selected item before submitProfile is called.
				// selectedGrade must be a valid index into gradeList.
				activity.selectedGradeItem = activity.gradeList.get(activity.selectedGrade);
				PerfectLoginActivity.submitProfile(activity);
			} else {
				MessageUtil.show(activity, json.getString("info"));
			}
		} catch (JSONException e) {
			// Malformed JSON, or a missing code or info field, ends here with the generic failure
			// message.
			MessageUtil.show(activity, activity.getString(R.string.login_failed));
		}
	}
}
