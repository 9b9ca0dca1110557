/*
 * Starts PlateActivity with a bare intent carrying no extras whenever the view holding this
 * listener is clicked.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.lanretec.ui.bbs.PlateActivity;

/**
 * Opens the plates, to follow more of them.
 */
class BbsAddClickListener implements View.OnClickListener {
	private NewBbsFragment fragment;

	BbsAddClickListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.startActivity(new Intent(fragment.getActivity(), PlateActivity.class));
	}
}
