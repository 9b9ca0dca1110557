/*
 * When the plates request fails, hides the loading spinner, ends the pull-to-refresh and shows a
 * load-failed toast. It then calls DiscoverFragment.loadCachedPlates, so the list is filled from
 * what PlatesSuccessListener last stored instead of being left empty.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

/** Falls back to the cached plates, even an expired copy. */
class PlatesErrorListener implements Response.ErrorListener {
	private DiscoverFragment fragment;

	PlatesErrorListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.getView().findViewById(R.id.loadingCircle).setVisibility(View.GONE);
		// The refresh is ended before the cache is read, so the pull indicator stops even when no
		// cached copy exists.
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.discover_load_failed));
		DiscoverFragment.loadCachedPlates(fragment);
	}
}
