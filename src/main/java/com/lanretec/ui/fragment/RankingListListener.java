/*
 * Fills the ranking list from an answer, creating the SearchResultAdapter over the fragment's
 * books the first time and refreshing it afterwards.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.SearchResultAdapter;
import com.lanretec.util.AnswerUtil;

class RankingListListener implements Response.Listener<String> {
	private TabPicBookRankingFragment fragment;

	RankingListListener(TabPicBookRankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// The dialog and refresh are ended before parsing, so they end even for a rejected answer.
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete();
		// The last argument tells AnswerUtil.books whether this is page 1; a false result skips
		// the adapter step, leaving the list as it was.
		if (AnswerUtil.books(fragment.getActivity(), response, fragment.books, fragment.page == 1)) {
			if (fragment.adapter == null) {
				fragment.adapter = new SearchResultAdapter(fragment.getActivity(), fragment.books, true);
				fragment.listView.setAdapter(fragment.adapter);
			}
			// Also runs right after creation; this is harmless and covers later pages.
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
