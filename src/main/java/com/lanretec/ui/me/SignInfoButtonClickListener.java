/*
 * Posts a sign-in to the URL held in a string resource. On an answer, it shows the server's info
 * text and sets the returned integral on the UserInfo2 from g.c. It then passes that object to g.a
 * and reloads the records list.
 */
package com.lanretec.ui.me;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.lanretec.R;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Signs in, then shows the new points and the records from the first page. */
class SignInfoButtonClickListener implements View.OnClickListener {
	private final SignInfoActivity activity;

	SignInfoButtonClickListener(SignInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both listeners get a null list view here, unlike the record page listeners, which pass
		// activity.listView.
		MyApplication.getRequestQueue().add(new MeRequest(Request.Method.POST, activity.getString(2131362318),
				new MeAnswerListener(activity, null) {
					@Override
					protected void onAnswer(JSONObject root) throws JSONException {
						ToastUtil.show(activity, root.getString("info"));
						UserInfo2 user = android.support.a.a.g.c();
						user.setIntegral(root.getInt("integral"));
						android.support.a.a.g.a(user);
						((TextView) activity.findViewById(R.id.txt_points_activity_signinfo)).setText("" + user.getIntegral());
						// The page is reset before loadSignInfo so that SignInfoSuccessListener
						// clears the old records instead of appending the new ones to them.
						activity.page = 1;
						activity.loadSignInfo();
					}
				}, new MeErrorListener(activity, null)));
	}
}
