/*
 * Stores the gender choice as an index: the one fixed checked id gives 0, and any other checked id
 * gives 1.
 */
package com.lanretec.ui.me;

import android.widget.RadioGroup;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final InfoActivity activity;

	GenderCheckedListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectedIndex = checkedId == 2131296511 ? 0 : 1;
	}
}
