/*
 * Handles a pick in the age popup grid. It moves the selected mark and copies the range and type
 * into the activity, then hands them with the user id from g.c to g.a. Finally it updates the
 * label, closes the popup and asks for page 1. BookTypeInfoSuccessListener also uses label, so
 * both show the same text.
 */
package com.lanretec.ui.picturebook;

import android.content.Context;
import android.support.a.a.g;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.R;
import com.lanretec.model.AgeItem;

/** Picks an age group: saves it as the user's filter and reloads the books from the first page. */
class AgeItemClickListener implements AdapterView.OnItemClickListener {
	private PicBookTypeInfoActivity activity;

	AgeItemClickListener(PicBookTypeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AgeItem age = activity.ageList.get(position);
		// This is null until an age is tapped or matched against the saved range.
		if (activity.selectedAge != null) {
			activity.selectedAge.setSelected(false);
		}
		age.setSelected(true);
		activity.selectedAge = age;
		activity.minAge = age.getMinAge();
		activity.maxAge = age.getMaxAge();
		activity.ageCategory = age.getType();
		g.a(activity, g.c().getUserId(), activity.minAge, activity.maxAge, activity.ageCategory);
		activity.ageLabel.setText(label(activity, age));
		activity.ageAdapter.notifyDataSetChanged();
		activity.agePopup.dismiss();
		// The page is reset before requestBookList, so BookListRequest sends page 1 and
		// BookListSuccessListener treats the answer as a first page.
		activity.pageNo = 1;
		activity.loadingDialog.show();
		PicBookTypeInfoActivity.requestBookList(activity);
	}

	static String label(Context context, AgeItem age) {
		// Type 0 shows the "all" text. Any other type formats min and max into the range string,
		// for example 3 and 6.
		return age.getType() == 0 ? context.getString(R.string.all)
				: context.getString(R.string.age_range, age.getMinAge(), age.getMaxAge());
	}
}
