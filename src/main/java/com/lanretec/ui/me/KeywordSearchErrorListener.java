package com.lanretec.ui.me;

/**
 * Shared failure handling that also ends the search results list's refresh.
 */
class KeywordSearchErrorListener extends MeErrorListener {
	KeywordSearchErrorListener(SchoolSearchActivity activity) {
		super(activity, activity.resultListView);
	}
}
