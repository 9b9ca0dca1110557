/*
 * Applies the tapped age group as the picture-book filter, then reloads the list through
 * PicBookRefreshListener.refilter.
 */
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
		fragment.selectedAge = fragment.ageItems.get(position);
		// Marks only the tapped item, so the adapter shows one selected group at a time.
		for (AgeItem item : fragment.ageItems) item.setSelected(item == fragment.selectedAge);
		fragment.ageAdapter.notifyDataSetChanged();
		fragment.ageFilter = fragment.selectedAge.getMinAge();
		fragment.maxAgeFilter = fragment.selectedAge.getMaxAge();
		fragment.ageTypeFilter = fragment.selectedAge.getType();
		fragment.sortPopup.dismiss();
		// Runs last, after all three filter fields are set, so the reload reads the new range.
		PicBookRefreshListener.refilter(fragment);
	}
}
