/*
 * Finds the tapped hotspot by its stored id and hands it to the LocalDianActivity, which sets a
 * repeat bound or plays the segment depending on repeatMode.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Hotspot;
import com.lanretec.ui.dian.LocalDianActivity;

/** A tapped hotspot is heard, or in repeat mode sets mark A or B. */
class LocalHotspotClickListener implements View.OnClickListener {
	private final LocalDianFragment fragment;
	private final int id;

	LocalHotspotClickListener(LocalDianFragment fragment, int id) {
		this.fragment = fragment;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		LocalDianActivity activity = (LocalDianActivity) fragment.getActivity();
		// All hotspots that share the id are handled, because the loop has no break.
		for (Hotspot hotspot : fragment.hotspots) {
			if (hotspot.getId() == id) {
				if (activity.repeatMode) {
					activity.setRepeatBound(hotspot);
				} else {
					activity.playSegment(hotspot);
				}
			}
		}
	}
}
