/*
 * Works for any fragment: the plate comes from the adapter at the tapped position, and its id and
 * name go to PlateActivity as the plateId and name extras.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.bean.Plate;
import com.lanretec.ui.bbs.PlateActivity;

/**
 * Opens the posts of the tapped plate.
 */
class PlateItemClickListener implements AdapterView.OnItemClickListener {
	private Fragment fragment;

	PlateItemClickListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Plate plate = (Plate) parent.getItemAtPosition(position);
		fragment.startActivity(new Intent(fragment.getActivity(), PlateActivity.class).putExtra("plateId", plate.getId()).putExtra("name", plate.getName()));
	}
}
