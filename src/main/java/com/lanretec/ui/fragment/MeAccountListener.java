/*
 * Reads integral from the answer and shows it; the sign-in answer also uses show.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeAnswerListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the user's points and keeps them with the saved user. */
class MeAccountListener extends MeAnswerListener {
	private final MeFragment fragment;

	MeAccountListener(MeFragment fragment) {
		super(fragment.getActivity(), null);
		this.fragment = fragment;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		show(fragment, root.getInt("integral"));
	}

	/**
	 * Updates the label and the user's integral, then passes the user to g.a; fragment.user must
	 * not be null when this runs.
	 */
	static void show(MeFragment fragment, int integral) {
		fragment.countText.setText(String.valueOf(integral));
		fragment.user.setIntegral(integral);
		android.support.a.a.g.a(fragment.user);
	}
}
