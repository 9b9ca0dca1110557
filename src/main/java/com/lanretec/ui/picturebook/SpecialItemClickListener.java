/*
 * Opens PicBookTypeInfoActivity for a special tapped in SpecialActivity's list.
 */
package com.lanretec.ui.picturebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.BookSection;

/** Opens the books of the special. */
class SpecialItemClickListener implements AdapterView.OnItemClickListener {
	private SpecialActivity activity;

	SpecialItemClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes specialList directly. The special's id and name travel as bookId
		// and title, together with the screen's typeId; no introduction extra is sent.
		BookSection item = activity.specialList.get(position);
		activity.startActivity(new Intent(activity, PicBookTypeInfoActivity.class).putExtra("typeId", activity.typeId)
				.putExtra("bookId", item.getId()).putExtra("title", item.getName()));
	}
}
