/*
 * On a failed Guoxue book load, dismisses the loading dialog and ends the grid refresh, then shows
 * the discover_load_failed toast; the books already shown stay.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.R;
import com.lanretec.util.ToastUtil;

class GuoxueBookListErrorListener implements Response.ErrorListener {
	private TabGuoxueFragment fragment;

	GuoxueBookListErrorListener(TabGuoxueFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loadingDialog.dismiss();
		fragment.gridView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.discover_load_failed));
	}
}
