/*
 * Handles the recommended-books answer for the home tab, which is parsed for every page.
 */
package com.lanretec.ui.fragment;

import android.support.a.a.g;

import com.android.volley.Response;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;

/** The first page is kept as the user's cached list for offline starts. */
final class RecommendSuccessListener implements Response.Listener<String> {
	private final MainFragment fragment;

	RecommendSuccessListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// Dropped when the fragment is detached.
		if (!fragment.isAdded()) return;
		// Only an error-free first page is stored. Later pages would hold only part of the list.
		if (fragment.page == 1 && BookLists.error(response) == null) {
			int userId = fragment.userInfo.getUserId();
			g.a(MyApplication.getInstance(), userId, response);
			// cache_uid records which user the stored answer belongs to.
			NetworkUtils.setPreference(MyApplication.getInstance(), "cache_uid", userId);
		}
		fragment.parseBookList(response);
		// isRefreshing is cleared after parsing, so parseBookList still sees whether this answer
		// came from a pull-up.
		fragment.isRefreshing = false;
		fragment.refreshLayout.onRefreshComplete();
	}
}
