/*
 * A banner answer is ignored once the fragment is detached; otherwise it goes with the banner URL
 * string to g.a only when BookLists.error finds no error, and it goes to MainFragment.showBanners
 * in every case.
 */
package com.lanretec.ui.fragment;

import android.support.a.a.g;

import com.android.volley.Response;
import com.lanretec.ui.R;

/** Keeps the answer for the next start, then shows its banners. */
final class BannerSuccessListener implements Response.Listener<String> {
	private final MainFragment fragment;

	BannerSuccessListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		if (BookLists.error(response) == null) g.a(fragment.getString(R.string.url_banner), response);
		MainFragment.showBanners(fragment, response);
	}
}
