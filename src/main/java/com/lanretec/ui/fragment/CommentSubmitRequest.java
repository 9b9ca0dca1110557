/*
 * Builds the submit parameters when it is constructed: book id and type from the hosting
 * BookActivity, the user id from g.c().getUserId(), and the trimmed comment text.
 */
package com.lanretec.ui.fragment;

import android.support.a.a.g;

import com.android.volley.Response;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.util.ParamRequest;

class CommentSubmitRequest extends ParamRequest {

	CommentSubmitRequest(TabCommentFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "id", ((BookActivity) fragment.getActivity()).bookId, "type",
				((BookActivity) fragment.getActivity()).bookType, "userId", g.c().getUserId(), "content",
				fragment.commentInput.getText().toString().trim());
	}
}
