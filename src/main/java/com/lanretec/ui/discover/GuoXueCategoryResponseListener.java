/*
 * Turns the category answer into GuoXueCategory items read from each entry's Id and Name, replaces
 * tabList with them, and then has setupTabs build the tabs.
 */
package com.lanretec.ui.discover;

import com.android.volley.Response;
import com.lanretec.model.GuoXueCategory;
import com.lanretec.util.AnswerUtil;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class GuoXueCategoryResponseListener implements Response.Listener<String> {
	private ListenGuoXueListActivity activity;

	GuoXueCategoryResponseListener(ListenGuoXueListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		JSONArray list = AnswerUtil.list(activity, response);
		// With no list in the answer, the earlier tabs are kept.
		if (list == null) {
			return;
		}
		// Clearing first keeps a repeated answer from adding its categories twice.
		activity.tabList.clear();
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			GuoXueCategory category = new GuoXueCategory();
			category.setId(JsonUtil.getInt(o, "Id"));
			category.setName(JsonUtil.getString(o, "Name"));
			activity.tabList.add(category);
		}
		ListenGuoXueListActivity.setupTabs(activity);
	}
}
