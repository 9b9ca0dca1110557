/*
 * Any successful HTTP answer is enough, since the body is not passed through answer: the follow
 * text gets this object as its click handler, and the post info is loaded.
 */
package com.lanretec.ui.bbs;

import android.view.View;

import com.android.volley.Response;

/**
 * Once the post is opened, the follow button works and the post's state is asked for.
 */
class ViewPostResponse implements Response.Listener<String>, View.OnClickListener {
	private CommentNewActivity activity;

	ViewPostResponse(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.followText.setOnClickListener(this);
		activity.loadThemeInfo();
	}

	@Override
	public void onClick(View view) {
		// isAttention holds what ThemeInfoResponse or FollowResponse stored last, and 1 means
		// followed, so each click asks for the opposite.
		if (activity.isAttention == 1) {
			CommentNewActivity.requestUnfollow(activity);
		} else {
			CommentNewActivity.requestFollow(activity);
		}
	}
}
