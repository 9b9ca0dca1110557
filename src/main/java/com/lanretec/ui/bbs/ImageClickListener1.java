package com.lanretec.ui.bbs;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the post's images at the first one; ImageClickListener2 and 3 at the second and third.
 */
class ImageClickListener1 implements View.OnClickListener {
	private CommentNewActivity activity;
	private ArrayList<String> urls;
	private int position;

	ImageClickListener1(CommentNewActivity activity, ArrayList<String> urls) {
		this(activity, urls, 0);
	}

	ImageClickListener1(CommentNewActivity activity, ArrayList<String> urls, int position) {
		this.activity = activity;
		this.urls = urls;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ImageBrowerActivity.class);
		intent.putStringArrayListExtra("pic", urls);
		intent.putExtra("postion", position);
		activity.startActivity(intent);
	}
}
