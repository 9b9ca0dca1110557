/*
 * When the banner request fails, falls back to MainFragment.loadCachedBanners, but only while the
 * fragment is still attached.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BannerErrorListener implements Response.ErrorListener {
	private final MainFragment fragment;

	BannerErrorListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (fragment.isAdded()) MainFragment.loadCachedBanners(fragment, fragment.getActivity());
	}
}
