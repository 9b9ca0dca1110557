/*
 * When the recommendation request fails, the status text is hidden, the offline view is shown and
 * the refresh button is enabled again for another try.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;

class LoadRecommendErrorListener implements Response.ErrorListener {
	private final LocalPicBookFragmentPlayOver fragment;

	LoadRecommendErrorListener(LocalPicBookFragmentPlayOver fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		View view = fragment.getView();
		// If the fragment's view is gone, nothing changes.
		if (view != null) {
			view.findViewById(R.id.txt_status).setVisibility(View.GONE);
			view.findViewById(R.id.view_offline).setVisibility(View.VISIBLE);
			fragment.refreshButton.setEnabled(true);
		}
	}
}
