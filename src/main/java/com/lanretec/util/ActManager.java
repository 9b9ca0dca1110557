/*
 * Keeps one process-wide ordered list of activities so the app can find the newest one or close
 * them all. An activity is added once, with duplicates ignored, and removed by identity, and the
 * last one added is the top. exit copies and empties the list under its lock, then finishes the
 * copies newest first outside the lock, skipping any already finishing.
 */
package com.lanretec.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActManager {
	private List<Activity> mActivityStack = new ArrayList<Activity>();
	private static ActManager sInstance;
	private static final Object sInstanceObject = new Object();

	public static ActManager getInstance() {
		// The check and the creation run under one lock, so concurrent first calls share one
		// instance.
		synchronized (sInstanceObject) {
			if (sInstance == null) {
				sInstance = new ActManager();
			}

			return sInstance;
		}
	}

	private ActManager() {
	}

	public void push(Activity act) {
		synchronized (mActivityStack) {
			if (!mActivityStack.contains(act)) {
				mActivityStack.add(act);
			}
		}
	}

	public void pop(Activity act) {
		synchronized (mActivityStack) {
			mActivityStack.remove(act);
		}
	}

	public Activity getTopActivity() {
		synchronized (mActivityStack) {
			return mActivityStack.size() <= 0 ? null : mActivityStack.get(mActivityStack.size() - 1);
		}
	}

	public void exit() {
		List<Activity> clone;
		synchronized (mActivityStack) {
			clone = new ArrayList<Activity>(mActivityStack);
			Collections.reverse(clone);
			mActivityStack.clear();
		}

		for (Activity act : clone) {
			if (!act.isFinishing()) {
				act.finish();
			}
		}
	}
}
