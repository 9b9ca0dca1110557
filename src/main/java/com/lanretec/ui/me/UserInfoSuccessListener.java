/*
 * Shows or hides both password fields together, based on the answer's hasPassword flag.
 */
package com.lanretec.ui.me;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/** An account that has a password binds without setting one. */
class UserInfoSuccessListener extends MeAnswerListener {
	private final BindingMobileActivity activity;

	UserInfoSuccessListener(BindingMobileActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		// Only 1 hides them. Zero or any other value leaves them visible so a password can be
		// entered, and a missing flag throws before either field changes.
		int visibility = root.getInt("hasPassword") == 1 ? View.GONE : View.VISIBLE;
		activity.passwordEdit.setVisibility(visibility);
		activity.confirmPasswordEdit.setVisibility(visibility);
	}
}
