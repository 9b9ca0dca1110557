/*
 * Reads the JSON answer to a comment submit. Code 1 counts as stored, and the answer's info text
 * is shown as a toast whatever the code is.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** A stored comment closes the input and the list is loaded again from its first page. */
class CommentSubmitListener implements Response.Listener<String> {
	private final TabCommentFragment fragment;

	CommentSubmitListener(TabCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) {
			return;
		}
		try {
			JSONObject answer = new JSONObject(response);
			// optInt gives 0 when code is missing or is not a number, so such an answer is treated
			// as not stored.
			if (answer.optInt("code") == 1) {
				fragment.commentInput.setText("");
				fragment.backButton.performClick();
				BookActivity activity = (BookActivity) fragment.getActivity();
				fragment.reloadComments(activity.bookId, activity.bookType, true);
			}
			ToastUtil.show(fragment.getActivity(), JsonUtil.getString(answer, "info"));
		} catch (JSONException e) {
			// An answer that is not JSON ends up here, so it shows no toast at all.
			e.printStackTrace();
		}
	}
}
