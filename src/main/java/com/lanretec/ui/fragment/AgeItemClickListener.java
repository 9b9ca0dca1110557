package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.AgeItem;

/** An age group becomes the saved filter: its lowest age, highest age and type. */
final class AgeItemClickListener implements AdapterView.OnItemClickListener {
	private final TabPictureBookFragment fragment;

	AgeItemClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedBook = fragment.picBookList.get(position);
		for (AgeItem item : fragment.picBookList) item.setSelected(item == fragment.selectedBook);
		fragment.ageAdapter.notifyDataSetChanged();
		fragment.ageFilter = fragment.selectedBook.getMinAge();
		fragment.gradeFilter = fragment.selectedBook.getMaxAge();
		fragment.semesterFilter = fragment.selectedBook.getType();
		fragment.sortPopup.dismiss();
		PicBookRefreshListener.refilter(fragment);
	}
}
