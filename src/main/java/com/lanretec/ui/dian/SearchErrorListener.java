/*
 * On a failed search request, brings back the result layout and shows the search-failed toast.
 */
package com.lanretec.ui.dian;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class SearchErrorListener implements Response.ErrorListener {
	private final SearchActivity activity;

	SearchErrorListener(SearchActivity activity) {
		this.activity = activity;
	}

	/** Puts the results back in place of the loading view. */
	static void showResultLayout(SearchActivity activity) {
		// Called on both success and failure, so the loading view is hidden after every response.
		activity.findViewById(R.id.loading_view).setVisibility(View.GONE);
		activity.findViewById(R.id.result_layout).setVisibility(View.VISIBLE);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		showResultLayout(activity);
		ToastUtil.show(activity, activity.getString(R.string.search_failed));
	}
}
