/*
 * Applies the gender locally only after the server accepts it, reading selectedIndex again when
 * the answer arrives.
 */
package com.lanretec.ui.me;

import org.json.JSONObject;

class UpdateGenderSuccessListener extends MeAnswerListener {
	private final InfoActivity activity;

	UpdateGenderSuccessListener(InfoActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) {
		activity.userInfo.setGender(activity.selectedIndex);
		// Index 0 shows one string resource, and every other index shows the second one.
		activity.genderText.setText(activity.getString(activity.selectedIndex == 0 ? 2131361918 : 2131361919));
		android.support.a.a.g.a(activity.userInfo);
	}
}
