/*
 * Serves three kinds of click with one object: any other view opens the comment popup, which is
 * built once and reused; the popup's close icon dismisses it; its send button posts the text as a
 * BbsRequest. This object also receives the answer, so a good answer clears and closes the popup
 * and reloads every post list. popup and input stay null until the first open, so close and send
 * rely on it having happened.
 */
package com.lanretec.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.bbs.BbsRequest;
import com.lanretec.util.ToastUtil;

/**
 * Writes a new post in the forum's comment popup; a sent post shows at the top of the lists.
 */
class BbsPostClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
	private NewBbsFragment fragment;
	/**
	 * Built on the first open and kept afterwards, so text typed before closing is still there
	 * next time.
	 */
	private PopupWindow popup;
	private EditText input;

	BbsPostClickListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.closeImageView) {
			popup.dismiss();
		} else if (view.getId() == R.id.sendButton) {
			// Blank text, even three spaces, is refused with a toast and nothing is sent.
			if (TextUtils.isEmpty(input.getText().toString().trim())) {
				ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.bbs_post_empty));
			} else {
				BbsRequest request = new BbsRequest(Request.Method.POST, fragment.getString(R.string.json_bbs_add_url), this, this);
				// The untrimmed text is sent, so leading and trailing spaces stay in the post.
				request.params.put("content", input.getText().toString());
				MyApplication.getRequestQueue().add(request);
			}
		} else {
			if (popup == null) {
				View popupView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_comment, null);
				input = (EditText) popupView.findViewById(R.id.commentEditText);
				popupView.findViewById(R.id.closeImageView).setOnClickListener(this);
				popupView.findViewById(R.id.sendButton).setOnClickListener(this);
				// The last argument makes the popup focusable, so its EditText can take the
				// keyboard.
				popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				popup.setBackgroundDrawable(new BitmapDrawable());
			}
			popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void onResponse(String response) {
		// A null from BbsRequest.answer means a failed answer; the popup then stays open with the
		// text kept.
		if (BbsRequest.answer(fragment.getActivity(), response) != null) {
			input.setText(null);
			popup.dismiss();
			// reload looks for TabBbsFragment instances in this fragment's child manager, where
			// the post lists live.
			BbsSearchLayoutClickListener.reload(fragment.getChildFragmentManager());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any request failure gives the same toast; the popup and its text stay as they are.
		ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.network_none));
	}
}
