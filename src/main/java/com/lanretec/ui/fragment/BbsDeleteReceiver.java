/*
 * Loads a TabBbsFragment's posts again whenever the delete broadcast arrives.
 */
package com.lanretec.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * After a delete, loads the list again from its first page.
 */
class BbsDeleteReceiver extends BroadcastReceiver {
	private TabBbsFragment fragment;

	BbsDeleteReceiver(TabBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Page 1 makes BbsPostListListener clear the list before adding, so the deleted post drops
		// out.
		fragment.page = 1;
		fragment.loadPosts();
	}
}
