/*
 * Takes a book-list answer: appends through BookLists.parse, shows the books, then stops the pull
 * indicator and the dialog if there is one.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

final class ChineseBookListListener implements Response.Listener<String> {
	private final TabChineseFragment fragment;

	ChineseBookListListener(TabChineseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		// Only a later page that adds nothing gets the txt_page_tips toast; an error (-1) or an
		// empty first page does not.
		if (BookLists.parse(fragment.getActivity(), response, fragment.bookList) == 0 && fragment.page > 1) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.txt_page_tips));
		}
		TabChineseFragment.showBooks(fragment);
		fragment.scrollView.onRefreshComplete();
		if (fragment.loadingDialog != null) fragment.loadingDialog.dismiss();
	}
}
