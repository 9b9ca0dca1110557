/*
 * Closes the favorites screen when tapped; no state is saved or sent first.
 */
package com.lanretec.ui.me;

import android.view.View;

class FavoritesBackClickListener implements View.OnClickListener {
	private FavoritesActivity activity;

	FavoritesBackClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
