/*
 * Error handler for search page requests, tied to the result list view.
 */
package com.lanretec.ui.me;

class SearchResultsErrorListener extends MeErrorListener {
	SearchResultsErrorListener(SchoolSearchActivity activity) {
		super(activity, activity.resultListView);
	}
}
