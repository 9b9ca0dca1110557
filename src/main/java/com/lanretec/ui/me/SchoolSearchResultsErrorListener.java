package com.lanretec.ui.me;

/**
 * Shared failure handling that also ends the school list's refresh.
 */
class SchoolSearchResultsErrorListener extends MeErrorListener {
	SchoolSearchResultsErrorListener(SchoolActivity activity) {
		super(activity, activity.schoolListView);
	}
}
