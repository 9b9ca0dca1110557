/*
 * Uses the shared failure handling and ends the records list's pull-to-refresh.
 */
package com.lanretec.ui.me;

class IntegralRecordsErrorListener extends MeErrorListener {
	IntegralRecordsErrorListener(IntegralInfoActivity activity) {
		super(activity, activity.listView);
	}
}
