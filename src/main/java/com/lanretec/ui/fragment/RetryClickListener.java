/*
 * The retry button on the offline view.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.util.NetworkUtils;

/** The offline view's retry: loads the recommended books again and shows the shelf lists once online. */
final class RetryClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	RetryClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Without a network no request is sent, but the tab still switches below.
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			fragment.page = 1;
			fragment.requestRecommend();
		}
		// Tab 2 is the same target RightTabClickListener uses.
		MainFragment.changeTab(fragment, 2);
	}
}
