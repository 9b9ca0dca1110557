/*
 * Replaces ageItems with the parsed age groups and gives the popup grid a new adapter over them.
 */
package com.lanretec.ui.fragment;

import com.android.volley.Response;
import com.lanretec.adapter.AgeAdapter;
import com.lanretec.model.AgeItem;
import com.lanretec.util.AnswerUtil;

import java.util.List;

/** The age groups become the choices of the popup, the saved one marked. */
final class PicBookSectionListener implements Response.Listener<String> {
	private final TabPictureBookFragment fragment;

	PicBookSectionListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		if (!fragment.isAdded()) return;
		List<AgeItem> ages = AnswerUtil.ages(fragment.getActivity(), response);
		// A null parse leaves the old choices and adapter as they were.
		if (ages == null) return;
		fragment.ageItems.clear();
		for (AgeItem age : ages) {
			// A group is selected only when both bounds equal the saved filter, so with 3-6 saved
			// only 3-6 is marked; if none match, selectedAge keeps its earlier value.
			age.setSelected(age.getMinAge() == fragment.ageFilter && age.getMaxAge() == fragment.maxAgeFilter);
			if (age.isSelected()) fragment.selectedAge = age;
			fragment.ageItems.add(age);
		}
		fragment.ageAdapter = new AgeAdapter(fragment.getActivity(), fragment.ageItems);
		fragment.popupGrid.setAdapter(fragment.ageAdapter);
	}
}
