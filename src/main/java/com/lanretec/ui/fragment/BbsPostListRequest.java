/*
 * Fills the post-list request from the tab's type and page, the keyword of any open search bar and
 * the intent's plateId.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.bbs.BbsRequest;

/**
 * A page of the list's posts (0 latest, 1 hot, 2 followed), narrowed to the forum tab's search
 * keyword, or to the plate that the screen was opened for.
 */
class BbsPostListRequest extends BbsRequest {

	BbsPostListRequest(TabBbsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("type", "" + fragment.type);
		params.put("page", "" + fragment.page);
		// Looked up in the activity's fragment manager, so it is empty unless a NewBbsFragment
		// there has its search bar visible.
		params.put("keyword", BbsSearchLayoutClickListener.keyword(fragment.getActivity().getSupportFragmentManager()));
		// Sent as 0 when the intent carries no plateId.
		params.put("plateId", "" + fragment.getActivity().getIntent().getIntExtra("plateId", 0));
	}
}
