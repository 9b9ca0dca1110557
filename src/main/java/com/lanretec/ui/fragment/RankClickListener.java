/*
 * The same object is both the button's click listener and the response listener. A click posts to
 * the getchildbooklist URL and passes no error listener, so a failure gives no callback here. A
 * good answer opens RankingActivity with the age list.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanretec.model.AgeItem;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.picturebook.RankingActivity;
import com.lanretec.util.AnswerUtil;

import java.util.ArrayList;

/** Asks for the age groups, then opens the ranking with one page per group. */
class RankClickListener implements View.OnClickListener, Response.Listener<String> {
	private DiscoverFragment fragment;

	RankClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MyApplication.getRequestQueue().add(new StringRequest(Request.Method.POST,
				fragment.getString(R.string.getchildbooklist), this, null));
	}

	@Override
	public void onResponse(String response) {
		// AnswerUtil.ages returns null for an answer it cannot use; then no screen opens.
		ArrayList<AgeItem> ages = AnswerUtil.ages(fragment.getActivity(), response);
		if (ages != null) {
			// The ArrayList goes through putExtra's Serializable overload under ageList, so
			// AgeItem must be serializable for the intent to be delivered.
			fragment.startActivity(new Intent(fragment.getActivity(), RankingActivity.class).putExtra("ageList", ages));
		}
	}
}
