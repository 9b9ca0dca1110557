/*
 * Handles a plates answer: hides the spinner, ends the refresh, stores the body with an expiry
 * time when the server reports success, then has the fragment parse it.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the plates, and keeps a good answer as the cache for half an hour. */
class PlatesSuccessListener implements Response.Listener<String> {
	private DiscoverFragment fragment;

	PlatesSuccessListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.getView().findViewById(R.id.loadingCircle).setVisibility(View.GONE);
		fragment.listView.onRefreshComplete();
		try {
			// Only a body whose code field is 1 is stored; any other answer is still parsed below
			// but never replaces the cache.
			if (new JSONObject(response).getInt("code") == 1) {
				android.support.a.a.g.a(fragment.getString(R.string.json_discover_url), response);
				// The expiry is the current time plus 30 * 60 * 1000 = 1,800,000 ms, saved under
				// discover_cache_key.
				NetworkUtils.setPreference(MyApplication.getInstance(), "discover_cache_key",
						System.currentTimeMillis() + 30 * 60 * 1000L);
			}
		} catch (JSONException e) {
			// A body that is not JSON, or has no integer code, skips the caching step but still
			// reaches parsePlates.
			e.printStackTrace();
		}
		// Parsing happens for every answer, cached or not.
		fragment.parsePlates(response);
	}
}
