/*
 * Appends each record of "list" to the activity's items and redraws the adapter, keeping pageIndex
 * in step with what the server returned.
 */
package com.lanretec.ui.me;

import com.lanretec.model.IntegralInfo;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of points records; page 1 replaces the list, an empty later page keeps the page number. */
class IntegralRecordsSuccessListener extends MeAnswerListener {
	private final IntegralInfoActivity activity;

	IntegralRecordsSuccessListener(IntegralInfoActivity activity) {
		super(activity, activity.listView);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		JSONArray list = root.getJSONArray("list");
		if (activity.pageIndex == 1) {
			activity.items.clear();
		} else if (list.length() == 0) {
			// If page 3 comes back empty, pageIndex returns to 2, so the next pull-up asks for
			// page 3 again.
			activity.pageIndex--;
		}
		for (int i = 0; i < list.length(); i++) {
			activity.items.add(read(list.getJSONObject(i), new IntegralInfo()));
		}
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * Generic, so a subtype of IntegralInfo comes back with its own type after the four shared
	 * fields are set.
	 */
	static <T extends IntegralInfo> T read(JSONObject item, T info) {
		info.setTitle(JsonUtil.getString(item, "title"));
		info.setSubtitle(JsonUtil.getString(item, "subtitle"));
		info.setType(JsonUtil.getInt(item, "type"));
		info.setPoints(JsonUtil.getInt(item, "points"));
		return info;
	}
}
