/*
 * The post popup's send button.
 */
package com.lanretec.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

/**
 * Sends the post; an empty one is refused.
 */
class SendClickListener implements View.OnClickListener {
	private BbsFragment fragment;

	SendClickListener(BbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The text is trimmed first, so input made only of spaces counts as empty and is refused
		// with a toast.
		if (TextUtils.isEmpty(fragment.commentInput.getText().toString().trim())) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.bbs_post_empty));
		} else {
			BbsFragment.sendComment(fragment);
		}
	}
}
