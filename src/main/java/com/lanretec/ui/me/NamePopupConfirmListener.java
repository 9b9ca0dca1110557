/*
 * Sends the typed name, trimmed of leading and trailing spaces, to requestUpdateName, then closes
 * the name popup.
 */
package com.lanretec.ui.me;

import android.view.View;
import android.widget.EditText;

class NamePopupConfirmListener implements View.OnClickListener {
	private final InfoActivity activity;
	private final EditText input;

	NamePopupConfirmListener(InfoActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		InfoActivity.requestUpdateName(activity, input.getText().toString().trim());
		activity.namePopup.dismiss();
	}
}
