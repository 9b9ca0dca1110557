/*
 * Starts ImageBrowerActivity with the whole url list under "pic" and the index to open under
 * "postion"; the two-argument constructor uses 0, and the subclasses pass 1 and 2.
 */
package com.lanretec.ui.bbs;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the post's images at the first one; SecondImageClickListener and ThirdImageClickListener
 * at the second and third.
 */
class FirstImageClickListener implements View.OnClickListener {
	private CommentNewActivity activity;
	private ArrayList<String> urls;
	private int position;

	FirstImageClickListener(CommentNewActivity activity, ArrayList<String> urls) {
		this(activity, urls, 0);
	}

	FirstImageClickListener(CommentNewActivity activity, ArrayList<String> urls, int position) {
		this.activity = activity;
		this.urls = urls;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ImageBrowerActivity.class);
		intent.putStringArrayListExtra("pic", urls);
		// This key must stay "postion", the key ImageBrowerActivity reads.
		intent.putExtra("postion", position);
		activity.startActivity(intent);
	}
}
