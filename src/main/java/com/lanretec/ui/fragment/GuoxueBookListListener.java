/*
 * Hands the answer and the fragment's books to AnswerUtil.books; when that returns true, the grid
 * gets its BookShelfAdapter once and the books are sorted by the selected tab.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.util.AnswerUtil;

class GuoxueBookListListener implements Response.Listener<String> {
	private TabGuoxueFragment fragment;

	GuoxueBookListListener(TabGuoxueFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.loadingDialog.dismiss();
		fragment.gridView.onRefreshComplete();
		// The last argument is true only while page is 1.
		if (AnswerUtil.books(fragment.getActivity(), response, fragment.books, fragment.page == 1)) {
			if (fragment.adapter == null) {
				fragment.adapter = new BookShelfAdapter(fragment.getActivity(), fragment.books);
				fragment.gridView.getRefreshableView().setAdapter(fragment.adapter);
			}
			fragment.sortBooks(fragment.selectedTab);
		}
	}
}
