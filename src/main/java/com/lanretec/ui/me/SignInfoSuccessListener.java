/*
 * Turns each entry of the answer's list into an IntegralRecord through
 * IntegralRecordsSuccessListener.read, then refreshes the adapter over the shared records list.
 */
package com.lanretec.ui.me;

import com.lanretec.model.IntegralRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of sign-in records; page 1 replaces the list, an empty later page keeps the page number. */
class SignInfoSuccessListener extends MeAnswerListener {
	private final SignInfoActivity activity;

	SignInfoSuccessListener(SignInfoActivity activity) {
		super(activity, activity.listView);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		JSONArray list = root.getJSONArray("list");
		if (activity.page == 1) {
			activity.records.clear();
		} else if (list.length() == 0) {
			// This undoes the pull-up increment. For example, if page 3 comes back empty the
			// number returns to 2, so the next pull asks for page 3 again.
			activity.page--;
		}
		for (int i = 0; i < list.length(); i++) {
			activity.records.add(IntegralRecordsSuccessListener.read(list.getJSONObject(i), new IntegralRecord()));
		}
		// The adapter is notified even when nothing changed, such as an empty later page.
		activity.adapter.notifyDataSetChanged();
	}
}
