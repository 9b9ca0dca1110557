/*
 * Handles taps on the search list by reading the tapped Area from the activity's shared results
 * list at the same position.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Area;

/** A school found (level 3) is saved; a province opens its cities. */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final SchoolSearchActivity activity;

	SearchItemClickListener(SchoolSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Area area = activity.results.get(position);
		// Level 3 is treated as a school; every other level sends its id as the "regionId" extra
		// to a new screen, so that screen lists what lies under it.
		if (area.getLevel() == 3) {
			SchoolItemClickListener.save(activity, area.getId(), area.getName());
		} else {
			activity.startActivity(new Intent(activity, SchoolInCityActivity.class).putExtra("regionId", area.getId()));
		}
	}
}
