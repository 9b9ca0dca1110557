/*
 * Sends the delete request for whatever books are in selectedBooks at tap time; nothing is checked
 * first.
 */
package com.lanretec.ui.me;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	private FavoritesActivity activity;

	DeleteClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FavoritesActivity.requestDeleteFavorites(activity);
	}
}
