/*
 * Used directly or through small subclasses that pick the refresh view. Every failure gets the
 * same network-error text, whatever the VolleyError says.
 */
package com.lanretec.ui.me;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

/** A failed request of the me screens: says so and ends the list's refresh. */
public class MeErrorListener implements Response.ErrorListener {
	private final Context context;
	private final PullToRefreshBase<?> refreshView;

	public MeErrorListener(Context context, PullToRefreshBase<?> refreshView) {
		this.context = context;
		this.refreshView = refreshView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A null refreshView, passed by screens without a pull list, skips the refresh step.
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
		ToastUtil.show(context, context.getString(R.string.me_network_error));
	}
}
