/*
 * When the shelf update fails, shows a toast and broadcasts action_update_bookshelf.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

final class UpdateShelfErrorListener implements Response.ErrorListener {
	private final MainFragment fragment;

	UpdateShelfErrorListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A late answer after the fragment is detached has no activity to toast on.
		if (!fragment.isAdded()) return;
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.txt_load_main_failed));
		// This is the same broadcast the success path sends, so the shelf is loaded again as the
		// server has it even after a failure.
		fragment.getActivity().sendBroadcast(new Intent("action_update_bookshelf"));
	}
}
