/*
 * Appends the parsed recommended books to the fragment's list, shows them in the grid and enables
 * the refresh button again.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.adapter.RecommendAdapter;
import com.lanretec.ui.R;
import com.lanretec.util.BookJson;

import org.json.JSONException;

class LoadRecommendSuccessListener implements Response.Listener<String> {
	private final LocalPicBookFragmentPlayOver fragment;

	LoadRecommendSuccessListener(LocalPicBookFragmentPlayOver fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		View view = fragment.getView();
		// An answer that arrives after the view is gone is dropped.
		if (view == null) {
			return;
		}
		try {
			// Books are appended, not replaced; on a JSON error none are added, but the grid and
			// the button are still updated.
			fragment.books.addAll(BookJson.list(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (fragment.adapter == null) {
			fragment.adapter = new RecommendAdapter(fragment.books, fragment.getActivity());
			fragment.recommendGrid.setAdapter(fragment.adapter);
		} else {
			fragment.adapter.notifyDataSetChanged();
		}
		view.findViewById(R.id.txt_status).setVisibility(View.GONE);
		fragment.refreshButton.setEnabled(true);
	}
}
