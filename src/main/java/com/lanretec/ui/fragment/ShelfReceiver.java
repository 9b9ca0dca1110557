/*
 * Handles a shelf or download broadcast by requesting the first page again as a fresh load.
 */
package com.lanretec.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A changed shelf or a finished download: the first page and the shelf are loaded again. */
final class ShelfReceiver extends BroadcastReceiver {
	private final MainFragment fragment;

	ShelfReceiver(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts may arrive after the fragment is detached; those are ignored.
		if (!fragment.isAdded()) return;
		fragment.page = 1;
		// Cleared so the answer replaces the list instead of appending to it.
		fragment.isRefreshing = false;
		fragment.requestRecommend();
	}
}
