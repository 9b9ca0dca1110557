/*
 * Finds the tapped hotspot by the id stored at construction and hands it to the DianActivity,
 * which marks or plays it depending on its repeating flag.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Hotspot;
import com.lanretec.ui.dian.DianActivity;

/** A tapped hotspot is heard, or in repeat mode marks the start or the end of the range. */
class HotspotClickListener implements View.OnClickListener {
	private final DianFragment fragment;
	private final int id;

	HotspotClickListener(DianFragment fragment, int id) {
		this.fragment = fragment;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		DianActivity activity = (DianActivity) fragment.getActivity();
		// The loop has no break, so every hotspot with a matching id is handled.
		for (Hotspot hotspot : fragment.hotspots) {
			if (hotspot.getId() == id) {
				if (activity.repeating) {
					activity.markHotspot(hotspot);
				} else {
					activity.playHotspot(hotspot);
				}
			}
		}
	}
}
