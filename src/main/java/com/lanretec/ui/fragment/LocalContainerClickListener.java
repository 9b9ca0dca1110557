/*
 * Every tap on the container calls toggleLoading(false) on the host; the cast requires the
 * fragment to be attached to a LocalDianActivity.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.ui.dian.LocalDianActivity;

/** A tap on the page beside the hotspots shows or hides the menu hint. */
class LocalContainerClickListener implements View.OnClickListener {
	private final LocalDianFragment fragment;

	LocalContainerClickListener(LocalDianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((LocalDianActivity) fragment.getActivity()).toggleLoading(false);
	}
}
