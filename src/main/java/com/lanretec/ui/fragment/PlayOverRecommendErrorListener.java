/*
 * Handles a failed recommendation request on the play-over screen: the loading view is hidden, the
 * error view shown, and the replay button enabled again.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;

class PlayOverRecommendErrorListener implements Response.ErrorListener {
	private final PicBookFragmentPlayOver fragment;

	PlayOverRecommendErrorListener(PicBookFragmentPlayOver fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// getView() is null once the fragment's view is gone, so a late error changes nothing.
		View view = fragment.getView();
		if (view != null) {
			view.findViewById(R.id.fragment_play_over_loading).setVisibility(View.GONE);
			view.findViewById(R.id.fragment_play_over_error).setVisibility(View.VISIBLE);
			// Replay is enabled here as in the success path, so a failed load never leaves it
			// disabled.
			view.findViewById(R.id.fragment_play_over_replay).setEnabled(true);
		}
	}
}
