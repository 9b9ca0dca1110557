/*
 * Builds and broadcasts the share request for the post in the row that holds the tapped view.
 */
package com.lanretec.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.lanretec.model.Post;

/**
 * Asks the main screen to share the post of the row ("action_post_share_info").
 */
class PostShareClickListener implements View.OnClickListener {
	private PostAdapter adapter;

	PostShareClickListener(PostAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("action_post_share_info");
		// Walks up the view's parents; at each AdapterView, the row's post is looked up by the
		// view's position, and its title, summary and first image URL (the part before the first
		// semicolon) go into the intent.
		for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				Post item = (Post) list.getItemAtPosition(list.getPositionForView(view));
				intent.putExtra("title", item.getTitle()).putExtra("content", item.getSummary()).putExtra("image", item.getImageUrls().split(";")[0]);
			}
		}
		// Sent even when no list was found, and then with no extras.
		adapter.mContext.sendBroadcast(intent);
	}
}
