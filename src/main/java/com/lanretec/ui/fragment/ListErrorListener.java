/*
 * Failure handler shared by the book lists; each subclass only chooses the fragment, refresh view
 * and optional dialog it closes down.
 */
package com.lanretec.ui.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

/** A book list's request failed: the waiting ends and a message says so. */
class ListErrorListener implements Response.ErrorListener {
	private final Fragment fragment;
	private final PullToRefreshBase<?> refreshView;
	private final Dialog dialog;

	ListErrorListener(Fragment fragment, PullToRefreshBase<?> refreshView, Dialog dialog) {
		this.fragment = fragment;
		this.refreshView = refreshView;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is optional, and lists built without one pass null.
		if (dialog != null) dialog.dismiss();
		refreshView.onRefreshComplete();
		// The toast needs an attached fragment for its activity and string, so a detached fragment
		// shows none.
		if (fragment.isAdded()) ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.txt_load_main_failed));
	}
}
