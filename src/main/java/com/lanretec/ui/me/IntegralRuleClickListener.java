/*
 * Each tap posts a new rules request. On code 1, every entry of "list" becomes one line of a
 * dialog; failures show the shared network message.
 */
package com.lanretec.ui.me;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Request;
import com.lanretec.R;
import com.lanretec.ui.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Asks for the points rules and shows them in a dialog. */
class IntegralRuleClickListener implements View.OnClickListener {
	private final IntegralInfoActivity activity;

	IntegralRuleClickListener(IntegralInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyApplication.getRequestQueue().add(new MeRequest(Request.Method.POST, activity.getString(R.string.url_integral_rules),
				new MeAnswerListener(activity, null) {
					@Override
					protected void onAnswer(JSONObject root) throws JSONException {
						JSONArray list = root.getJSONArray("list");
						String[] rules = new String[list.length()];
						for (int i = 0; i < rules.length; i++) {
							// Each line joins name and points with " +", so an entry named A with
							// 5 points reads "A +5". A missing name or points throws, and no
							// dialog appears.
							rules[i] = list.getJSONObject(i).getString("name") + " +" + list.getJSONObject(i).getInt("points");
						}
						new AlertDialog.Builder(activity).setTitle(R.string.integral_rules).setItems(rules, null).show();
					}
				}, new MeErrorListener(activity, null)));
	}
}
