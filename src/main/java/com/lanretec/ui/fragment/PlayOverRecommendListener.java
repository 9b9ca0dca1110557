/*
 * Appends a page of recommended books to the fragment's shared list and advances its page counter.
 * It then shows the list in the grid, creating the adapter on the first page only. Finally the
 * loading view is hidden and replay enabled.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.adapter.RecommendAdapter;
import com.lanretec.ui.R;
import com.lanretec.util.BookJson;

import org.json.JSONException;

/** Shows a page of recommended books; the next load asks for the next page. */
class PlayOverRecommendListener implements Response.Listener<String> {
	private final PicBookFragmentPlayOver fragment;

	PlayOverRecommendListener(PicBookFragmentPlayOver fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		View view = fragment.getView();
		// With no view the fragment is gone; returning here also leaves the list and pageNumber
		// unchanged.
		if (view == null) {
			return;
		}
		try {
			fragment.recommendList.addAll(BookJson.list(response));
			// pageNumber only advances when parsing succeeds. After page 1 parses it becomes 2,
			// which PlayOverRecommendRequest sends next. A bad page is therefore asked for again.
			fragment.pageNumber++;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter wraps recommendList itself, so later pages only need notifyDataSetChanged.
		if (fragment.recommendAdapter == null) {
			fragment.recommendAdapter = new RecommendAdapter(fragment.recommendList, fragment.getActivity());
			fragment.recommendGrid.setAdapter(fragment.recommendAdapter);
		} else {
			fragment.recommendAdapter.notifyDataSetChanged();
		}
		// Runs even when parsing failed, so the screen never stays in its loading state.
		view.findViewById(R.id.fragment_play_over_loading).setVisibility(View.GONE);
		view.findViewById(R.id.fragment_play_over_replay).setEnabled(true);
	}
}
