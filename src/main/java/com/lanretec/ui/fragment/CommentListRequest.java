/*
 * Sends the book id, the type and the fragment's page; page is read when the request is built, and
 * CommentListListener advances it only after an answer.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

class CommentListRequest extends ParamRequest {

	CommentListRequest(TabCommentFragment fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int bookId, int type) {
		super(method, url, listener, errorListener, "id", bookId, "type", type, "page", fragment.page);
	}
}
