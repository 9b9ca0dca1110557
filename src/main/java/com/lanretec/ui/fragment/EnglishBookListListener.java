/*
 * Adds a page of English books, parsed into the fragment's books by BookLists.parse, then redraws
 * the grid and ends the spinner and, if there is one, the loading dialog.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

final class EnglishBookListListener implements Response.Listener<String> {
	private final TabEnglishFragment fragment;

	EnglishBookListListener(TabEnglishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		// A zero result from parse after page 1 shows the txt_page_tips toast; page 1 never shows
		// it.
		if (BookLists.parse(fragment.getActivity(), response, fragment.books) == 0 && fragment.page > 1) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.txt_page_tips));
		}
		TabEnglishFragment.refreshBookGrid(fragment);
		fragment.scrollView.onRefreshComplete();
		if (fragment.loadingDialog != null) fragment.loadingDialog.dismiss();
	}
}
