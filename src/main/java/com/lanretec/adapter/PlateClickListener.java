/*
 * Forwards a tap on a plate row's action to the adapter's attentionPlate, passing the plate, its
 * holder and its list position so the adapter can send the follow change.
 */
package com.lanretec.adapter;

import android.view.View;

import com.lanretec.bean.Plate;

class PlateClickListener implements View.OnClickListener {
	private PlateAdapter adapter;
	private Plate plate;
	private PlateHolder holder;
	private int position;

	PlateClickListener(PlateAdapter adapter, Plate plate, PlateHolder holder, int position) {
		this.adapter = adapter;
		this.plate = plate;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.attentionPlate(plate, holder, position);
	}
}
