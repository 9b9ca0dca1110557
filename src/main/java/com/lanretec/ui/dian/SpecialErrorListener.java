/*
 * When the special list request fails, this ends the pull-to-refresh animation and shows a
 * load-failed toast. Neither the results nor the page field are touched here.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

class SpecialErrorListener implements Response.ErrorListener {
	private SpecialActivity activity;

	SpecialErrorListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity, activity.getString(R.string.discover_load_failed));
	}
}
