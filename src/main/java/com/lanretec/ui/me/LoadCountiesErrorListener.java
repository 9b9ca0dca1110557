package com.lanretec.ui.me;

/**
 * Shared failure handling only; no list refresh is ended.
 */
class LoadCountiesErrorListener extends MeErrorListener {
	LoadCountiesErrorListener(SchoolInCountyActivity activity) {
		super(activity, null);
	}
}
