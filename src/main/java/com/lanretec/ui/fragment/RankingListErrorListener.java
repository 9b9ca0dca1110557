/*
 * When a ranking page fails, dismisses the loading dialog, ends the pull-to-refresh and shows a
 * load-failed toast. page keeps whatever value RankingRefreshListener gave it, so the next pull-up
 * asks for the page after.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class RankingListErrorListener implements Response.ErrorListener {
	private TabPicBookRankingFragment fragment;

	RankingListErrorListener(TabPicBookRankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.discover_load_failed));
	}
}
