/*
 * Keeps the current grade in the button's tag as an Integer. step advances it and relabels the
 * button, and the value helpers read it back.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.lanretec.ui.R;

/** Each tap moves to the next grade, 1 to 6, then back to any grade; the button keeps it. */
final class GradeFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	GradeFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A count of 7 gives values 0 to 6; PicBookRefreshListener.refilter then applies the new
		// grade at once.
		step((TextView) v, 7, R.string.txt_grade, R.string.txt_grade_n);
		PicBookRefreshListener.refilter(fragment);
	}

	/** Moves the button's value on (0 to count - 1, 0 for any) and names it. */
	static void step(TextView button, int count, int any, int named) {
		// Example: tag 6 gives (6 + 1) % 7 = 0, so the button shows the any text; a button with no
		// tag counts as 0 and moves to 1.
		int value = (value(button) + 1) % count;
		button.setTag(value);
		button.setText(value == 0 ? button.getContext().getString(any) : button.getContext().getString(named, value));
	}

	static int value(View button) {
		return button.getTag() == null ? 0 : (Integer) button.getTag();
	}

	/** The value on a button of the tab; 0 while the tab is being made. */
	static int value(TabPictureBookFragment fragment, int id) {
		return fragment.getView() == null ? 0 : value(fragment.getView().findViewById(id));
	}
}
