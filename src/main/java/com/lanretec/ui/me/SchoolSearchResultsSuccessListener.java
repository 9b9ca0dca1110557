/*
 * Appends the next page through LoadSchoolsSuccessListener.add without clearing the list.
 */
package com.lanretec.ui.me;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The next page of the region's schools. */
class SchoolSearchResultsSuccessListener extends MeAnswerListener {
	private final SchoolActivity activity;

	SchoolSearchResultsSuccessListener(SchoolActivity activity) {
		super(activity, activity.schoolListView);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		JSONArray list = root.getJSONArray("list");
		// pageNumber moves on only when the page had entries, so after an empty page 3 the next
		// pull asks for page 3 again.
		if (list.length() > 0) {
			activity.pageNumber++;
		}
		LoadSchoolsSuccessListener.add(activity, list);
	}
}
