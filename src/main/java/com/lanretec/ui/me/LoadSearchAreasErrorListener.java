package com.lanretec.ui.me;

/**
 * Shared failure handling that also ends the results list's refresh.
 */
class LoadSearchAreasErrorListener extends MeErrorListener {
	LoadSearchAreasErrorListener(SchoolSearchActivity activity) {
		super(activity, activity.resultListView);
	}
}
