/*
 * Handles a successful type-list answer for PicBookTypeActivity. It ends the loading dialog and
 * the refresh, merges the parsed types into typeList, and shows them through typeAdapter.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.adapter.PicBookTypeAdapter;
import com.lanretec.util.AnswerUtil;

class PicBookTypeSuccessListener implements Response.Listener<String> {
	private PicBookTypeActivity activity;

	PicBookTypeSuccessListener(PicBookTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		activity.gridView.onRefreshComplete();
		// AnswerUtil.books empties typeList first only when pageNo is 1. It returns false on a
		// failed answer, and then the list and the adapter are left untouched.
		if (AnswerUtil.books(activity, response, activity.typeList, activity.pageNo == 1)) {
			if (activity.typeAdapter == null) {
				activity.typeAdapter = new PicBookTypeAdapter(activity, activity.typeList);
				activity.gridView.getRefreshableView().setAdapter(activity.typeAdapter);
			}
			activity.typeAdapter.notifyDataSetChanged();
		}
	}
}
