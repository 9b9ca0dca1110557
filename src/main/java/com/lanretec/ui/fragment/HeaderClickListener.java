/*
 * A tap on the header passes the fragment's headerPlate, read at tap time, to
 * DiscoverItemClickListener.open along with the fragment's activity.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.adapter.DiscoverItemClickListener;

class HeaderClickListener implements View.OnClickListener {
	private DiscoverFragment fragment;

	HeaderClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		DiscoverItemClickListener.open(fragment.getActivity(), fragment.headerPlate);
	}
}
