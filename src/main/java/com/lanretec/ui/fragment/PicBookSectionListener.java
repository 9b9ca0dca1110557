package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.AgeAdapter;
import com.lanretec.model.AgeItem;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The age sections become the choices of the popup, the saved one marked. */
final class PicBookSectionListener implements Response.Listener<String> {
	private final TabPictureBookFragment fragment;

	PicBookSectionListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		try {
			JSONArray array = new JSONObject(response).getJSONArray("list");
			fragment.picBookList.clear();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				AgeItem item = new AgeItem();
				item.setId(JsonUtil.getInt(o, "id"));
				item.setType(JsonUtil.getInt(o, "type"));
				item.setMinAge(JsonUtil.getInt(o, "minAge"));
				item.setMaxAge(JsonUtil.getInt(o, "maxAge"));
				item.setSelected(item.getId() == fragment.ageFilter);
				if (item.isSelected()) fragment.selectedBook = item;
				fragment.picBookList.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		fragment.ageAdapter = new AgeAdapter(fragment.getActivity(), fragment.picBookList);
		fragment.popupGrid.setAdapter(fragment.ageAdapter);
	}
}
