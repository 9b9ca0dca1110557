/*
 * Replaces the shared ageList with the parsed groups and marks the group whose min and max equal
 * the activity's. It then requests books in every case.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.adapter.AgeAdapter;
import com.lanretec.model.AgeItem;
import com.lanretec.util.AnswerUtil;

import java.util.List;

/** Fills the age popup, marks the saved age group, then asks for the books. */
class BookTypeInfoSuccessListener implements Response.Listener<String> {
	private PicBookTypeInfoActivity activity;

	BookTypeInfoSuccessListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		List<AgeItem> ages = AnswerUtil.ages(activity, response);
		// A null parse result skips the popup setup, but books are still requested below.
		if (ages != null) {
			activity.ageList.clear();
			activity.ageList.addAll(ages);
			for (AgeItem age : ages) {
				// There is no break, so if two groups share a range both stay marked and the later
				// one ends up as selectedAge.
				if (age.getMinAge() == activity.minAge && age.getMaxAge() == activity.maxAge) {
					age.setSelected(true);
					activity.selectedAge = age;
					activity.ageLabel.setText(AgeItemClickListener.label(activity, age));
				}
			}
			// A new adapter is built on each answer over the same ageList.
			activity.ageAdapter = new AgeAdapter(activity, activity.ageList);
			activity.ageGrid.setAdapter(activity.ageAdapter);
		}
		PicBookTypeInfoActivity.requestBookList(activity);
	}
}
