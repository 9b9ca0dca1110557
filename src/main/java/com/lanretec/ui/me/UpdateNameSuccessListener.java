/*
 * Keeps the requested name from construction. Once the server answers, it shows the name, sets it
 * on userInfo and passes userInfo to g.a, without reading the answer body.
 */
package com.lanretec.ui.me;

import org.json.JSONObject;

class UpdateNameSuccessListener extends MeAnswerListener {
	private final InfoActivity activity;
	private final String name;

	UpdateNameSuccessListener(InfoActivity activity, String name) {
		super(activity, null);
		this.activity = activity;
		this.name = name;
	}

	@Override
	protected void onAnswer(JSONObject root) {
		activity.nameText.setText(name);
		activity.userInfo.setNickName(name);
		android.support.a.a.g.a(activity.userInfo);
	}
}
