/*
 * Shares the loaded special through ShareHelper.shareBook with its image, title and description.
 * The link is the url_special_share string plus "?id=" and the special's id, so id 12 gives that
 * url followed by ?id=12.
 */
package com.lanretec.ui.dian;

import android.view.View;

import com.lanretec.R;
import com.lanretec.model.SpecialInfo;
import com.lanretec.util.ShareHelper;

class SpecialShareClickListener implements View.OnClickListener {
	private SpecialActivity activity;

	SpecialShareClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The special must be non-null here; SpecialSuccessListener only shows the share button
		// once it is.
		SpecialInfo special = activity.special;
		new ShareHelper(activity).shareBook(v, special.getImageUrl(), special.getTitle(), special.getDescription(),
				activity.getString(R.string.url_special_share) + "?id=" + special.getId());
	}
}
