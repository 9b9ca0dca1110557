/*
 * Starts PlateActivity with the post's plateId and plateName; a positive plateId puts that screen
 * in single-plate mode.
 */
package com.lanretec.ui.bbs;

import android.content.Intent;
import android.view.View;

/**
 * Opens the posts of the post's plate.
 */
class TitleClickListener implements View.OnClickListener {
	private CommentNewActivity activity;

	TitleClickListener(CommentNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, PlateActivity.class).putExtra("plateId", activity.plateId).putExtra("name", activity.plateName));
	}
}
