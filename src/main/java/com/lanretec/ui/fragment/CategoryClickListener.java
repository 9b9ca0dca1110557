/*
 * Starts PicBookTypeActivity with a bare intent, whatever view holds this listener.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.lanretec.ui.picturebook.PicBookTypeActivity;

class CategoryClickListener implements View.OnClickListener {
	private DiscoverFragment fragment;

	CategoryClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), PicBookTypeActivity.class));
	}
}
