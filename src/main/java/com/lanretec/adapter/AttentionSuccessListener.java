/*
 * Handles the server's reply to a follow or unfollow request made from a plate row.
 */
package com.lanretec.adapter;

import com.android.volley.Response;
import com.lanretec.bean.Plate;
import com.lanretec.ui.bbs.BbsRequest;
import com.lanretec.ui.bbs.PlateActivity;

/**
 * Turns the follow state over and moves the plate to its new list.
 */
class AttentionSuccessListener implements Response.Listener<String> {
	private PlateAdapter adapter;
	private PlateHolder holder;
	private Plate plate;

	AttentionSuccessListener(PlateAdapter adapter, PlateHolder holder, Plate plate) {
		this.adapter = adapter;
		this.holder = holder;
		this.plate = plate;
	}

	@Override
	public void onResponse(String response) {
		// Re-enabled first, so the button works again even when the answer is refused.
		holder.actionView.setEnabled(true);
		// A null answer leaves the flag as it was; otherwise 1 becomes 0, and any other value
		// becomes 1.
		if (BbsRequest.answer(adapter.mContext, response) != null) {
			plate.setIsAttention(plate.getIsAttention() == 1 ? 0 : 1);
			((PlateActivity) adapter.mContext).refresh();
		}
	}
}
