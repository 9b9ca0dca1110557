/*
 * Because of the trim, whitespace-only text counts as empty and gets the reply hint toast instead
 * of a request; the trim is used only for this check.
 */
package com.lanretec.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

/**
 * Sends the reply; an empty one is refused.
 */
class MyPostReplyLayoutClickListener implements View.OnClickListener {
	private TabMyPostFragment fragment;

	MyPostReplyLayoutClickListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (TextUtils.isEmpty(fragment.replyInput.getText().toString().trim())) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.replyhint));
		} else {
			TabMyPostFragment.submitReply(fragment);
		}
	}
}
