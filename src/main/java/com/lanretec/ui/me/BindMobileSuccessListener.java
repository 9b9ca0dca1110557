/*
 * Runs after MeAnswerListener accepts the answer. The server's info text is shown, the typed
 * number goes back as the result extra mobile, and the screen closes.
 */
package com.lanretec.ui.me;

import android.app.Activity;
import android.content.Intent;

import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands the bound number back to the profile. */
class BindMobileSuccessListener extends MeAnswerListener {
	private final BindingMobileActivity activity;

	BindMobileSuccessListener(BindingMobileActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		ToastUtil.show(activity, root.getString("info"));
		// The number is read from the field at answer time, not taken from the request that was
		// sent.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("mobile", activity.phoneEdit.getText().toString()));
		activity.finish();
	}
}
