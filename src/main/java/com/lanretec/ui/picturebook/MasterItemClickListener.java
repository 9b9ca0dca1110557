/*
 * Opens PicBookTypeInfoActivity for the tapped master, passing this screen's typeId along with the
 * master's id and name as the typeId, bookId and title extras.
 */
package com.lanretec.ui.picturebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.bean.Master;

/** Opens the books of the master. */
class MasterItemClickListener implements AdapterView.OnItemClickListener {
	private MasterActivity activity;

	MasterItemClickListener(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Master item = activity.dataList.get(position);
		// The master's id becomes bookId, which BookListRequest later sends with typeId to filter
		// the books.
		activity.startActivity(new Intent(activity, PicBookTypeInfoActivity.class).putExtra("typeId", activity.typeId)
				.putExtra("bookId", item.getId()).putExtra("title", item.getName()));
	}
}
