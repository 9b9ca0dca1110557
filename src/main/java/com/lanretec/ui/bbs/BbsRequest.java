/*
 * Callers and subclasses put their fields into the public params map after construction, and
 * Volley reads that map through getParams when it builds the POST body; answer is the check every
 * listener runs first.
 */
package com.lanretec.ui.bbs;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A forum request with form fields; the signed-in user's id always goes with them.
 */
public class BbsRequest extends StringRequest {
	public final Map<String, String> params = new HashMap<String, String>();

	public BbsRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		// Read once, at construction, from g.c().getUserId().
		params.put("userId", "" + android.support.a.a.g.c().getUserId());
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	/** The answer when its code is 1; otherwise its info is shown and the result is null. */
	public static JSONObject answer(Context context, String response) {
		try {
			JSONObject root = new JSONObject(response);
			if (root.getInt("code") == 1) {
				return root;
			}
			// A code other than 1 shows the server's info; bad JSON or a missing key throws
			// JSONException, which is only logged, and both paths return null.
			ToastUtil.show(context, root.getString("info"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
