/*
 * Pulling down restarts the special list at page 1, and pulling up asks for the next page. Both go
 * through requestSpecialList after setting the page field, which SpecialRequest sends.
 */
package com.lanretec.ui.dian;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpecialRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private SpecialActivity activity;

	SpecialRefreshListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.page = 1;
		activity.requestSpecialList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		// The page is advanced before the request is made, so the new request carries the next
		// page number.
		activity.page++;
		activity.requestSpecialList();
	}
}
