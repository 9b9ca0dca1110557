/*
 * Tracks open activities so that all of them can be finished at once. Activities register with
 * addActivity and leave with removeActivity. finishAllActivity empties the record and finishes
 * every activity it held.
 */
package com.lanretec.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that are open, so that leaving the app can finish them all. */
public class AppManager {
	private static AppManager sInstance;
	private final List<Activity> mActivities = new ArrayList<Activity>();

	/**
	 * The instance is built lazily on the first call. The method is synchronized so that
	 * concurrent first calls share one instance.
	 */
	public static synchronized AppManager getInstance() {
		if (sInstance == null) {
			sInstance = new AppManager();
		}
		return sInstance;
	}

	private AppManager() {
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}

	public void finishAllActivity() {
		// The loop runs over a copy, and the list is emptied first, so a removeActivity call made
		// while an activity finishes cannot disturb it.
		List<Activity> activities = new ArrayList<Activity>(mActivities);
		mActivities.clear();
		for (Activity activity : activities) {
			// Activities that are already finishing are skipped, so finish is not called on them a
			// second time.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
