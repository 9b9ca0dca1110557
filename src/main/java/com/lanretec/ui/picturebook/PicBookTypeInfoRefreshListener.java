/*
 * Pull-to-refresh callbacks for PicBookTypeInfoActivity. A pull down resets pageNo to 1 and a pull
 * up moves it on by one; both then call the static requestBookList. pageNo is changed before that
 * call, so the new page number is already set when the request runs.
 */
package com.lanretec.ui.picturebook;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PicBookTypeInfoRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private PicBookTypeInfoActivity activity;

	PicBookTypeInfoRefreshListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo = 1;
		PicBookTypeInfoActivity.requestBookList(activity);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<?> refreshView) {
		activity.pageNo++;
		PicBookTypeInfoActivity.requestBookList(activity);
	}
}
