/*
 * Ends the pull refresh, then has BbsPostListListener.addPosts merge the page into posts; the list
 * redraws only when addPosts returns true.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;

class MyPostListListener implements Response.Listener<String> {
	private TabMyPostFragment fragment;

	MyPostListListener(TabMyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.listView.onRefreshComplete();
		if (BbsPostListListener.addPosts(fragment.getActivity(), response, fragment.posts, fragment.page)) {
			fragment.postAdapter.notifyDataSetChanged();
		}
	}
}
