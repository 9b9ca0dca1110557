/*
 * A successful sign-in shows the server's info text, switches the button to its done state and
 * shows the new points from the same answer.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeAnswerListener;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MeSignInListener extends MeAnswerListener {
	private final MeFragment fragment;

	MeSignInListener(MeFragment fragment) {
		super(fragment.getActivity(), null);
		this.fragment = fragment;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		ToastUtil.show(context, root.getString("info"));
		MeSignStateListener.done(fragment);
		MeAccountListener.show(fragment, root.getInt("integral"));
	}
}
