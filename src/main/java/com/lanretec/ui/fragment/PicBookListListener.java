/*
 * Adds a parsed page of picture books to bookList, sets the adapter on the grid and ends the pull
 * refresh.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PicBookAdapter;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

final class PicBookListListener implements Response.Listener<String> {
	private final TabPictureBookFragment fragment;

	PicBookListListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		// An empty page after the first shows the page tip; an empty first page shows nothing.
		if (BookLists.parse(fragment.getActivity(), response, fragment.bookList) == 0 && fragment.pageNo > 1) {
			ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.txt_page_tips));
		}
		if (fragment.bookAdapter == null) {
			fragment.bookAdapter = new PicBookAdapter(fragment.getActivity(), fragment.bookList);
		}
		// The adapter is created once but set on the grid with every answer.
		fragment.bookGrid.setAdapter(fragment.bookAdapter);
		fragment.bookAdapter.notifyDataSetChanged();
		fragment.refreshScrollView.onRefreshComplete();
	}
}
