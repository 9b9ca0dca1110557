/*
 * The book request still goes out, so the grid can fill even though the age popup keeps whatever
 * list it held and no new age is marked.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Without the age groups the books are still asked for, by the saved ages. */
class BookTypeInfoErrorListener implements Response.ErrorListener {
	private PicBookTypeInfoActivity activity;

	BookTypeInfoErrorListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		PicBookTypeInfoActivity.requestBookList(activity);
	}
}
