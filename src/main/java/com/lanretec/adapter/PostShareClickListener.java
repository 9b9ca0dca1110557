package com.lanretec.adapter;

import android.content.Intent;
import android.view.View;

/**
 * Asks the main screen to share ("action_post_share_info").
 */
class PostShareClickListener implements View.OnClickListener {
	private PostAdapter adapter;

	PostShareClickListener(PostAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.mContext.sendBroadcast(new Intent("action_post_share_info"));
	}
}
