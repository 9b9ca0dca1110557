/*
 * One listener per fragment; the tap finishes the host activity, and the fragment goes with it.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/**
 * A tap on the image closes the browser.
 */
class ImageClickListener implements View.OnClickListener {
	private ImageBrowerFragment fragment;

	ImageClickListener(ImageBrowerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.getActivity().finish();
	}
}
