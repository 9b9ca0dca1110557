package com.lanretec.ui.me;

/**
 * Shared failure handling only; no list refresh is ended.
 */
class LoadAreasErrorListener extends MeErrorListener {
	LoadAreasErrorListener(SchoolInCityActivity activity) {
		super(activity, null);
	}
}
