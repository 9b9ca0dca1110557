/*
 * Forwards a tap on the page container to the hosting DianActivity's toggleLoading with false; the
 * cast fails if the fragment is hosted anywhere else.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.ui.dian.DianActivity;

/** A tap on the page beside the hotspots shows or hides the menu hint. */
class ContainerClickListener implements View.OnClickListener {
	private final DianFragment fragment;

	ContainerClickListener(DianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((DianActivity) fragment.getActivity()).toggleLoading(false);
	}
}
