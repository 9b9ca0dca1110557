package com.lanretec.ui.me;

/**
 * Hands the results list, its adapter and its refresh view to AreasListener.
 */
class LoadSearchAreasSuccessListener extends AreasListener {
	LoadSearchAreasSuccessListener(SchoolSearchActivity activity) {
		super(activity, activity.resultListView, activity.results, activity.resultAdapter, true);
	}
}
