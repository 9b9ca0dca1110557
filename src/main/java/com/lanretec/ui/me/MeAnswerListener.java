/*
 * Subclasses supply onAnswer; this class stops the optional pull-to-refresh and does the JSON
 * parsing and the code check before calling them.
 */
package com.lanretec.ui.me;

import android.content.Context;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads an answer of the me screens: code 1 goes to onAnswer, any other code shows its info. */
public abstract class MeAnswerListener implements Response.Listener<String> {
	protected final Context context;
	private final PullToRefreshBase<?> refreshView;

	public MeAnswerListener(Context context, PullToRefreshBase<?> refreshView) {
		this.context = context;
		this.refreshView = refreshView;
	}

	@Override
	public void onResponse(String response) {
		// Refresh ends before parsing, so the spinner stops even when the body is not valid JSON.
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
		try {
			JSONObject root = new JSONObject(response);
			if (root.getInt("code") == 1) {
				onAnswer(root);
			} else {
				ToastUtil.show(context, root.getString("info"));
			}
		} catch (JSONException e) {
			// A bad body, a missing code or info, or a JSONException from onAnswer is only
			// printed; the user sees no message.
			e.printStackTrace();
		}
	}

	protected abstract void onAnswer(JSONObject root) throws JSONException;
}
