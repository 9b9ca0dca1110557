/*
 * Pulling down reloads page 1, which replaces the records. Pulling up asks for the next page, and
 * SignInfoSuccessListener steps the number back if that page comes back empty.
 */
package com.lanretec.ui.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SignInfoRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final SignInfoActivity activity;

	SignInfoRefreshListener(SignInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.page = 1;
		activity.loadSignInfo();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		activity.page++;
		activity.loadSignInfo();
	}
}
