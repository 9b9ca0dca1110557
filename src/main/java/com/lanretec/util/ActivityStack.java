/*
 * Keeps one process-wide list of activities, which callers add to and remove from.
 */
package com.lanretec.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	private static ActivityStack sInstance;
	private final List<Activity> mActivities = new ArrayList<Activity>();

	/**
	 * The instance is built lazily on the first call. The method is synchronized so that
	 * concurrent first calls share one instance.
	 */
	public static synchronized ActivityStack getInstance() {
		if (sInstance == null) {
			sInstance = new ActivityStack();
		}
		return sInstance;
	}

	private ActivityStack() {
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}
}
