/*
 * Opens PicBookTypeInfoActivity for a type tapped in PicBookTypeActivity's grid.
 */
package com.lanretec.ui.picturebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.Book;

/** Opens the books of the type. */
class PicBookTypeItemClickListener implements AdapterView.OnItemClickListener {
	private PicBookTypeActivity activity;

	PicBookTypeItemClickListener(PicBookTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Types are held as Book objects. The tapped one's id, name and introduction travel as
		// bookId, title and introduction, together with the screen's own typeId.
		Book type = activity.typeList.get(position);
		activity.startActivity(new Intent(activity, PicBookTypeInfoActivity.class).putExtra("typeId", activity.typeId)
				.putExtra("bookId", type.getId()).putExtra("title", type.getName())
				.putExtra("introduction", type.getIntroduction()));
	}
}
