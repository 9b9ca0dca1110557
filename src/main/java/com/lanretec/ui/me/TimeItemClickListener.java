/*
 * Handles a pick in the settings time list. It moves the selected mark to the tapped item, turns
 * both switches on, shows the item's name and reveals the popup tip. It also arms a one-shot timer
 * that sends message 0 to the handler.
 */
package com.lanretec.ui.me;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.R;

import java.util.Timer;
import java.util.TimerTask;

/** Chooses a limit time: turns the limit on and tells the handler when that time is up. */
class TimeItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Minutes for each list position, from 10 at index 0 to 150 at index 7. A position above 7
	 * would throw when indexing this array.
	 */
	private static final int[] MINUTES = { 10, 20, 30, 45, 60, 90, 120, 150 };
	private SettingActivity activity;
	private Handler handler;

	TimeItemClickListener(SettingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This is null before the first pick.
		if (activity.selectedLimit != null) {
			activity.selectedLimit.setSelected(false);
		}
		activity.selectedLimit = activity.limitItems.get(position);
		activity.selectedLimit.setSelected(true);
		activity.limitTimeAdapter.notifyDataSetChanged();
		// limitState is static, so it is shared across SettingActivity instances;
		// TimePopupCloseClickListener treats any value above 0 as on.
		SettingActivity.limitState = 3;
		activity.limitSwitch.setBackgroundResource(R.drawable.switch_on);
		activity.popupSwitch.setBackgroundResource(R.drawable.switch_on);
		activity.timeText.setText(activity.selectedLimit.getName());
		activity.popupTipLayout.setVisibility(View.VISIBLE);
		// Cancelling the previous timer means only the latest pick fires. Without it, an older
		// pick could still send its message.
		if (activity.limitTimer != null) {
			activity.limitTimer.cancel();
		}
		activity.limitTimer = new Timer();
		// The task runs on the Timer's own thread, so it only posts to the handler instead of
		// touching views.
		activity.limitTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, MINUTES[position] * 60000L);
	}
}
