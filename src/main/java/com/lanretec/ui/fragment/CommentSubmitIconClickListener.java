/*
 * Guards TabCommentFragment.submitComment: blank input gets a comment_empty toast instead of being
 * sent.
 */
package com.lanretec.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

/** Sends the written comment; an empty one is not sent. */
class CommentSubmitIconClickListener implements View.OnClickListener {
	private final TabCommentFragment fragment;

	CommentSubmitIconClickListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Trimming first means text made only of spaces or line breaks counts as empty, which
		// matches the trimmed content that CommentSubmitRequest sends.
		if (TextUtils.isEmpty(fragment.commentInput.getText().toString().trim())) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.comment_empty));
		} else {
			TabCommentFragment.submitComment(fragment);
		}
	}
}
