package com.lanretec.ui.me;

/**
 * Shared failure handling that also ends the school list's refresh.
 */
class LoadSchoolsErrorListener extends MeErrorListener {
	LoadSchoolsErrorListener(SchoolActivity activity) {
		super(activity, activity.schoolListView);
	}
}
