/*
 * Pulling down resets page to 1; pulling up advances it. Both then call loadRanking. After pages 1
 * and 2 have loaded, a pull-up sets page to 3.
 */
package com.lanretec.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RankingRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private TabPicBookRankingFragment fragment;

	RankingRefreshListener(TabPicBookRankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page = 1;
		fragment.loadRanking();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		fragment.page++;
		fragment.loadRanking();
	}
}
