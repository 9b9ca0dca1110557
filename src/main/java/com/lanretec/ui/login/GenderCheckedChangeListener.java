/*
 * Stores the checked button's position in the group as the gender extra.
 */
package com.lanretec.ui.login;

import android.widget.RadioGroup;

/** Keeps the chosen gender (0 for the first button, 1 for the second) in the screen's intent. */
class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final PerfectLoginActivity activity;

	GenderCheckedChangeListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// If the check is cleared, checkedId is -1, findViewById returns null and indexOfChild
		// gives -1.
		activity.getIntent().putExtra("gender", group.indexOfChild(group.findViewById(checkedId)));
	}
}
