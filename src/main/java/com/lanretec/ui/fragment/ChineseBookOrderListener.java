/*
 * Turns the order-choice answer into fragment.orderItems and wraps them in a new PressAdapter;
 * until then orderAdapter stays null and ChineseOrderClickListener ignores taps.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;

final class ChineseBookOrderListener implements Response.Listener<String> {
	private final TabChineseFragment fragment;

	ChineseBookOrderListener(TabChineseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		BookLists.parseChoices(response, fragment.orderItems, false);
		fragment.orderAdapter = new PressAdapter(fragment.getActivity(), fragment.orderItems);
	}
}
