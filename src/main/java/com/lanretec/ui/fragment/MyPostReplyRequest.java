/*
 * Sends the input text as typed and the id of the Post kept as the reply bar's tag; if no tag is
 * set, the getId call throws.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.model.Post;
import com.lanretec.ui.bbs.BbsRequest;

/**
 * Replies to the post that the reply bar was opened for.
 */
class MyPostReplyRequest extends BbsRequest {

	MyPostReplyRequest(TabMyPostFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		params.put("themeId", "" + ((Post) fragment.replyBar.getTag()).getId());
		params.put("content", fragment.replyInput.getText().toString());
	}
}
