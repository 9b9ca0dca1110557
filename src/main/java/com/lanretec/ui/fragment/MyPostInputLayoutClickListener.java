/*
 * Hides the reply bar and the keyboard for the reply input; the text typed so far stays in the
 * input.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.util.NetworkUtils;

/**
 * A tap beside the reply input closes the reply bar.
 */
class MyPostInputLayoutClickListener implements View.OnClickListener {
	private TabMyPostFragment fragment;

	MyPostInputLayoutClickListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.replyBar.setVisibility(View.GONE);
		NetworkUtils.hideKeyboard(fragment.getActivity(), fragment.replyInput);
	}
}
