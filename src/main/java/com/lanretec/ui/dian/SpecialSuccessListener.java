/*
 * Handles a successful special list answer. It ends the refresh animation, has AnswerUtil.books
 * parse the answer into results, and tells it whether this is page 1.
 */
package com.lanretec.ui.dian;

import android.view.View;

import com.android.volley.Response;
import com.lanretec.R;
import com.lanretec.util.AnswerUtil;

/** Shows a page of the special's books; once they are there it can be shared. */
class SpecialSuccessListener implements Response.Listener<String> {
	private SpecialActivity activity;

	SpecialSuccessListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.listView.onRefreshComplete();
		// A false return skips everything below, so the loading view stays up and the adapter is
		// not notified.
		if (AnswerUtil.books(activity, response, activity.results, activity.page == 1)) {
			activity.findViewById(R.id.div_loading_activity_special).setVisibility(View.GONE);
			if (activity.special != null) {
				// The button appears only when the special is known, because sharing reads its
				// fields.
				activity.findViewById(R.id.btn_share_activity_special).setVisibility(View.VISIBLE);
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
