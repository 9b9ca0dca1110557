/*
 * Takes the current unread count as seen, hides the bell and broadcasts
 * action_bbs_red_point_dismiss for other screens.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.lanretec.util.NetworkUtils;

/**
 * Marks the replies as seen: the bell goes and the main screen drops its red point.
 */
class BbsBottomBarClickListener implements View.OnClickListener {
	private NewBbsFragment fragment;

	BbsBottomBarClickListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.bellIcon.setVisibility(View.GONE);
		// Once oldCommentCount equals unreadCount, BbsUnreadListener keeps the bell hidden until
		// the count rises above it, for example from 5 to 6; the preference keeps the value past
		// this screen.
		fragment.oldCommentCount = fragment.unreadCount;
		NetworkUtils.setPreference(fragment.getActivity(), "oldCommentCount", fragment.unreadCount);
		fragment.getActivity().sendBroadcast(new Intent("action_bbs_red_point_dismiss"));
	}
}
