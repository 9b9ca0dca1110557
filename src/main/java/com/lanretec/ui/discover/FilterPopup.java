/*
 * Builds the drop-down for a list filter from a server answer. It refills the shared data list,
 * wraps the given adapter in a ListView, and returns a focusable popup whose item clicks and
 * dismissal go to the same listener.
 */
package com.lanretec.ui.discover;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanretec.model.GradeItem;
import com.lanretec.model.PlateItem;
import com.lanretec.ui.R;
import com.lanretec.util.AnswerUtil;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;

import java.util.List;

/**
 * The popup of a list filter: "all" and then the names of the answer's levels (as GradeItem) or
 * presses (as PlateItem); the position picked is what the list request sends, 0 for all.
 */
final class FilterPopup {

	/**
	 * The type bound makes a single listener object serve as both the ListView's item listener and
	 * the popup's dismiss listener.
	 */
	static <L extends AdapterView.OnItemClickListener & PopupWindow.OnDismissListener> PopupWindow create(
			Activity activity, String response, List<Object> data, boolean levels, ListAdapter adapter, L listener) {
		JSONArray list = AnswerUtil.list(activity, response);
		// When AnswerUtil finds no list, nothing is built, data keeps its old items, and the
		// caller's popup field becomes null.
		if (list == null) {
			return null;
		}
		// Clearing first keeps a repeated answer from adding its items twice.
		data.clear();
		// Starting at -1 puts the "all" item first. An answer with 3 entries gives 4 items at
		// positions 0 to 3, and position 2 is the answer's second entry.
		for (int i = -1; i < list.length(); i++) {
			String name = i < 0 ? activity.getString(R.string.all) : JsonUtil.getString(list.optJSONObject(i), "Name");
			if (levels) {
				GradeItem level = new GradeItem();
				level.setName(name);
				data.add(level);
			} else {
				PlateItem press = new PlateItem();
				press.setName(name);
				data.add(press);
			}
		}
		ListView view = new ListView(activity);
		view.setAdapter(adapter);
		view.setOnItemClickListener(listener);
		// The popup fills the screen width, wraps its height, and is focusable.
		PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.setOnDismissListener(listener);
		return popup;
	}

}
