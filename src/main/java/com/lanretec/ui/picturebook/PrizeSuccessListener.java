/*
 * Handles a successful prize-list answer for PrizeActivity. It ends the loading dialog and the
 * refresh, merges the parsed sections into prizeList, and shows them through prizeAdapter.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.adapter.PrizeAdapter;
import com.lanretec.util.AnswerUtil;

class PrizeSuccessListener implements Response.Listener<String> {
	private PrizeActivity activity;

	PrizeSuccessListener(PrizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		activity.gridView.onRefreshComplete();
		// The list is emptied first only for page 1. On a failed answer sections returns false,
		// and the list and the adapter stay as they were.
		if (AnswerUtil.sections(activity, response, activity.prizeList, activity.pageNo == 1)) {
			if (activity.prizeAdapter == null) {
				activity.prizeAdapter = new PrizeAdapter(activity, activity.prizeList);
				activity.gridView.getRefreshableView().setAdapter(activity.prizeAdapter);
			}
			activity.prizeAdapter.notifyDataSetChanged();
		}
	}
}
