/*
 * When the recommendation request fails, resets paging, ends the refresh and shows the shelf kept
 * for offline starts.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RecommendErrorListener implements Response.ErrorListener {
	private final MainFragment fragment;

	RecommendErrorListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A late answer after the fragment is detached would have no activity, so it is dropped.
		if (!fragment.isAdded()) return;
		// page goes back to 1 and isRefreshing to false, so the next load starts over as a first
		// page.
		fragment.page = 1;
		fragment.isRefreshing = false;
		fragment.refreshLayout.onRefreshComplete();
		MainFragment.showCachedShelf(fragment, fragment.getActivity());
	}
}
