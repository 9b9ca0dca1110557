/*
 * Handles a failed follow request for a plate row. It turns the row's action view back on, so the
 * user can tap again, and shows the no-network message.
 */
package com.lanretec.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class AttentionErrorListener implements Response.ErrorListener {
	private PlateAdapter adapter;
	private PlateHolder holder;

	AttentionErrorListener(PlateAdapter adapter, PlateHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		holder.actionView.setEnabled(true);
		ToastUtil.show(adapter.mContext, adapter.mContext.getString(R.string.network_none));
	}
}
