package com.lanretec.ui.me;

/**
 * Hands the counties list and areaAdapter to AreasListener, with no refresh view.
 */
class LoadCountiesSuccessListener extends AreasListener {
	LoadCountiesSuccessListener(SchoolInCountyActivity activity) {
		super(activity, null, activity.counties, activity.areaAdapter, true);
	}
}
