/*
 * On any broadcast it receives, turns off delete mode and clears every check through
 * DownloadClearClickListener.setEditMode; before the grid adapter exists there is nothing to
 * reset.
 */
package com.lanretec.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Back, or a page turn, ends the delete mode. */
class GoBackReceiver extends BroadcastReceiver {
	private TabDownloadFragment fragment;

	GoBackReceiver(TabDownloadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.adapter != null) {
			DownloadClearClickListener.setEditMode(fragment, false);
		}
	}
}
