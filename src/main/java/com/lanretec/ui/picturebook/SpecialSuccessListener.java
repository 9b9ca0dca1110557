/*
 * Handles a successful special-list answer for SpecialActivity. It ends the loading dialog and the
 * list's refresh, merges the parsed sections into specialList, and shows them through
 * specialAdapter.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.adapter.SpecialAdapter;
import com.lanretec.util.AnswerUtil;

class SpecialSuccessListener implements Response.Listener<String> {
	private SpecialActivity activity;

	SpecialSuccessListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		// The list is emptied first only for page 1. The adapter is set on listView itself, where
		// the grid screens set it on their refreshable view.
		if (AnswerUtil.sections(activity, response, activity.specialList, activity.pageNo == 1)) {
			if (activity.specialAdapter == null) {
				activity.specialAdapter = new SpecialAdapter(activity, activity.specialList);
				activity.listView.setAdapter(activity.specialAdapter);
			}
			activity.specialAdapter.notifyDataSetChanged();
		}
	}
}
