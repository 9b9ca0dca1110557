package com.lanretec.ui.me;

/**
 * Passes the areas list and areaAdapter to AreasListener, with no refresh view.
 */
class LoadAreasSuccessListener extends AreasListener {
	LoadAreasSuccessListener(SchoolInCityActivity activity) {
		super(activity, null, activity.areas, activity.areaAdapter, true);
	}
}
