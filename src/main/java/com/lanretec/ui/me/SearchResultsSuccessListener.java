/*
 * Hands each answer to AreasListener, which fills the shared results and adapter, then advances
 * the counter that SearchResultsRequest adds one to.
 */
package com.lanretec.ui.me;

import org.json.JSONException;
import org.json.JSONObject;

/** The next page of the schools found. */
class SearchResultsSuccessListener extends AreasListener {
	private final SchoolSearchActivity activity;

	SearchResultsSuccessListener(SchoolSearchActivity activity) {
		super(activity, activity.resultListView, activity.results, activity.resultAdapter, false);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		super.onAnswer(root);
		// This runs only after the parent has parsed the page, so a JSONException leaves the
		// counter alone and the same page is asked for again.
		activity.pageNumber++;
	}
}
