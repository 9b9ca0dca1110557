/*
 * On a code-1 answer, stores the state this listener was built for (isAttention 1 or 0) and
 * redraws the follow text; any other answer leaves both unchanged.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;

class FollowResponse implements Response.Listener<String> {
	private CommentNewActivity activity;
	private boolean isFollow;

	FollowResponse(CommentNewActivity activity, boolean isFollow) {
		this.activity = activity;
		this.isFollow = isFollow;
	}

	@Override
	public void onResponse(String response) {
		if (BbsRequest.answer(activity, response) != null) {
			activity.isAttention = isFollow ? 1 : 0;
			CommentNewActivity.updateFollowText(activity, isFollow);
		}
	}
}
