/*
 * Shows the sign-in button and, when signed is 1, puts it into the done state, which a successful
 * sign-in also uses.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.ui.R;
import com.lanretec.ui.me.MeAnswerListener;
import com.lanretec.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the sign-in button, in its "done" state when the user has signed in today. */
class MeSignStateListener extends MeAnswerListener {
	private final MeFragment fragment;

	MeSignStateListener(MeFragment fragment) {
		super(fragment.getActivity(), null);
		this.fragment = fragment;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		// The button appears for any value of signed, and only 1 disables it.
		fragment.signInButton.setVisibility(View.VISIBLE);
		if (root.getInt("signed") == 1) {
			done(fragment);
		}
	}

	/**
	 * Marks the fragment as signed in, then disables the button and changes its text, background
	 * and text colour.
	 */
	static void done(MeFragment fragment) {
		MeFragment.markSignedIn(fragment);
		fragment.signInButton.setEnabled(false);
		fragment.signInText.setText(R.string.fragment_me_signin_done);
		fragment.signInButton.setBackgroundResource(R.drawable.fragment_mine_signin_done_selector);
		fragment.signInText.setTextColor(NetworkUtils.getColor(fragment.getActivity(), R.color.title_grey));
	}
}
