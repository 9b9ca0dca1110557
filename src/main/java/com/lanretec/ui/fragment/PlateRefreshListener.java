/*
 * Sets the fragment's page and asks the host PlateActivity to load that page; the cast requires
 * the fragment to be attached to a PlateActivity.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.ui.bbs.PlateActivity;

/**
 * Pulling down loads the plates again; pulling up adds the next page of them.
 */
class PlateRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private PlateFragment fragment;

	PlateRefreshListener(PlateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page = 1;
		load();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page++;
		load();
	}

	private void load() {
		((PlateActivity) fragment.getActivity()).loadPlates(fragment.page);
		// The refresh header ends as soon as loadPlates returns, whatever the outcome of the load.
		fragment.listView.onRefreshComplete();
	}
}
