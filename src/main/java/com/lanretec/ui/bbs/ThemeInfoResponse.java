/*
 * Any answer that fails answer, a JSON error included, finishes the activity.
 */
package com.lanretec.ui.bbs;

import com.android.volley.Response;
import com.lanretec.R;

import org.json.JSONObject;

/**
 * Shows the post's counts, praise and follow state; a post that is gone closes the screen.
 */
class ThemeInfoResponse implements Response.Listener<String> {
	private CommentNewActivity activity;

	ThemeInfoResponse(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		JSONObject root = BbsRequest.answer(activity, response);
		if (root == null) {
			activity.finish();
			return;
		}
		JSONObject post = root.optJSONObject("post");
		// The counts are shown as the server's text through optString, so a missing key shows
		// nothing rather than throwing.
		activity.commentCountText.setText(post.optString("commentCount"));
		activity.praiseCountText.setText(post.optString("praiseCount"));
		activity.praiseIcon.setBackgroundResource(post.optInt("isPraise") == 1 ? R.drawable.icon_praised : R.drawable.icon_praise);
		// Kept on the activity because the follow button's click handler reads it to choose
		// between follow and unfollow.
		activity.isAttention = post.optInt("isAttention");
		CommentNewActivity.updateFollowText(activity, activity.isAttention == 1);
	}
}
