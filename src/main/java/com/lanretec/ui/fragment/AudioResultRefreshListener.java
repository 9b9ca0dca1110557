/*
 * Pages the audio search results through the host activity, which must be a SearchActivity or the
 * cast fails.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.ui.dian.SearchActivity;

/** Pulling down searches the first page again, pulling up adds the next page. */
class AudioResultRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final TabSearchAudioFragment fragment;

	AudioResultRefreshListener(TabSearchAudioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		((SearchActivity) fragment.getActivity()).loadResults(1, true);
		// Ends the pull indicator as soon as loadResults returns.
		refreshView.onRefreshComplete();
	}

	/**
	 * Asks for the page after fragment.pageNo, so page 3 when pageNo is 2; pageNo itself is not
	 * changed here.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		((SearchActivity) fragment.getActivity()).loadResults(fragment.pageNo + 1, false);
		refreshView.onRefreshComplete();
	}
}
