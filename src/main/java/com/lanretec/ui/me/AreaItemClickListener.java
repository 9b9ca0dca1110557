/*
 * Drills down from the city list: the tapped area's id is passed as regionId to
 * SchoolInCountyActivity. The position indexes activity.areas directly, so the list and the
 * adapter must stay in the same order.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	private final SchoolInCityActivity activity;

	AreaItemClickListener(SchoolInCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, SchoolInCountyActivity.class)
				.putExtra("regionId", activity.areas.get(position).getId()));
	}
}
