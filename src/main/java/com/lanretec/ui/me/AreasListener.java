/*
 * Fills a shared area list from an answer passed in by MeAnswerListener. Each entry of the list
 * array becomes an Area with its id, name and level, and the adapter is told once at the end.
 */
package com.lanretec.ui.me;

import android.content.Context;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.model.Area;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Reads a list of areas into a shown list, in place of its items or after them. */
class AreasListener extends MeAnswerListener {
	private final List<Area> areas;
	private final BaseAdapter adapter;
	private final boolean replace;

	AreasListener(Context context, PullToRefreshBase<?> refreshView, List<Area> areas, BaseAdapter adapter, boolean replace) {
		super(context, refreshView);
		this.areas = areas;
		this.adapter = adapter;
		this.replace = replace;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		// When replace is false, new areas go after the existing ones; for example, 20 shown plus
		// 10 read gives 30. When it is true, the old items are dropped before parsing starts.
		if (replace) {
			areas.clear();
		}
		JSONArray list = root.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			Area area = new Area();
			area.setId(JsonUtil.getInt(item, "id"));
			area.setName(JsonUtil.getString(item, "name"));
			area.setLevel(JsonUtil.getInt(item, "level"));
			areas.add(area);
		}
		// There is one notify after the whole loop, so the view redraws once per answer rather
		// than once per item.
		adapter.notifyDataSetChanged();
	}
}
