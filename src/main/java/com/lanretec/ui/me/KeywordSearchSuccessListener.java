/*
 * Lets AreasListener handle the list first, then records page 1 and the server's total.
 */
package com.lanretec.ui.me;

import org.json.JSONException;
import org.json.JSONObject;

/** The first page of the schools found, as level-3 areas. */
class KeywordSearchSuccessListener extends AreasListener {
	private final SchoolSearchActivity activity;

	KeywordSearchSuccessListener(SchoolSearchActivity activity) {
		super(activity, activity.resultListView, activity.results, activity.resultAdapter, true);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		super.onAnswer(root);
		activity.pageNumber = 1;
		// A missing total throws after the list is already updated; MeAnswerListener then only
		// prints the error.
		activity.totalCount = root.getInt("total");
	}
}
