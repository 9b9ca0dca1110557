/*
 * Resets the school list and the page count, then appends the answer's schools through add, which
 * the next-page listener also uses.
 */
package com.lanretec.ui.me;

import com.lanretec.model.School;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The first page of the region's schools. */
class LoadSchoolsSuccessListener extends MeAnswerListener {
	private final SchoolActivity activity;

	LoadSchoolsSuccessListener(SchoolActivity activity) {
		super(activity, activity.schoolListView);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		activity.schools.clear();
		activity.pageNumber = 1;
		add(activity, root.getJSONArray("list"));
	}

	/**
	 * Appends each entry as a School and sets loadedCount to the size of the whole list, not of
	 * the page: 20 schools and then 15 more give 35.
	 */
	static void add(SchoolActivity activity, JSONArray list) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			School school = new School();
			school.setId(JsonUtil.getInt(list.getJSONObject(i), "id"));
			school.setName(JsonUtil.getString(list.getJSONObject(i), "name"));
			activity.schools.add(school);
		}
		activity.loadedCount = activity.schools.size();
		activity.schoolAdapter.notifyDataSetChanged();
	}
}
