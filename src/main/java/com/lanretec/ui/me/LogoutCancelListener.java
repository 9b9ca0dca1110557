/*
 * Only closes the dialog; no request is made and nothing is stored.
 */
package com.lanretec.ui.me;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
