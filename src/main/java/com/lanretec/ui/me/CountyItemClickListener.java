/*
 * Drills down from the county list: the tapped county's id is passed as regionId to
 * SchoolActivity. The position must index activity.counties in the same order as the adapter.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CountyItemClickListener implements AdapterView.OnItemClickListener {
	private final SchoolInCountyActivity activity;

	CountyItemClickListener(SchoolInCountyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, SchoolActivity.class)
				.putExtra("regionId", activity.counties.get(position).getId()));
	}
}
