/*
 * Shows the server's info text through the inherited context once the code request is accepted.
 */
package com.lanretec.ui.me;

import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeSuccessListener extends MeAnswerListener {
	VerifyCodeSuccessListener(BindingMobileActivity activity) {
		super(activity, null);
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		ToastUtil.show(context, root.getString("info"));
	}
}
