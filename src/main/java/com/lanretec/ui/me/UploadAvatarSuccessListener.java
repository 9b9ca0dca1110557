/*
 * Stores the avatar value returned by the server, not the one sent, on userInfo. It then passes
 * userInfo to g.a and has Glide load that same value into the avatar image.
 */
package com.lanretec.ui.me;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

class UploadAvatarSuccessListener extends MeAnswerListener {
	private final InfoActivity activity;

	UploadAvatarSuccessListener(InfoActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		activity.userInfo.setAvatar(root.getString("avatar"));
		android.support.a.a.g.a(activity.userInfo);
		Glide.with(activity).load(activity.userInfo.getAvatar()).into(activity.avatarImage);
	}
}
