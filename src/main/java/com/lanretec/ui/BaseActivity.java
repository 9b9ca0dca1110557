/*
 * Base for the app's screens: each one registers with the shared AppManager when it is created and
 * removes itself when it is destroyed.
 */
package com.lanretec.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lanretec.util.AppManager;

/**
 * Every screen is tracked in AppManager so that leaving the app can close them all.
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps AppManager's list limited to screens that have not been destroyed.
		AppManager.getInstance().removeActivity(this);
	}
}
