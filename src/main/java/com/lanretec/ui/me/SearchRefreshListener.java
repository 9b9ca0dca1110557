/*
 * Runs the pull-to-refresh of the search list: pulling down reruns the search for the current
 * keyword, and pulling up fetches the next page only while more results remain.
 */
package com.lanretec.ui.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final SchoolSearchActivity activity;

	SearchRefreshListener(SchoolSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		SearchTextWatcher.search(activity);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// With an empty keyword, or once results already hold totalCount items (e.g. 20 of 20), no
		// request is made, so onRefreshComplete must be called here or the spinner would keep
		// turning.
		if (!activity.keyword.isEmpty() && activity.results.size() < activity.totalCount) {
			activity.loadSearchResults();
		} else {
			refreshView.onRefreshComplete();
		}
	}
}
