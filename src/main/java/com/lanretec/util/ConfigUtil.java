/*
 * Lazily creates one shared instance that reads and writes the "welcome_showed" flag through
 * SharedPreferencesUtil, using the application context. isWelcomeShowed returns false until
 * setWelcomeShowed has stored a value.
 */
package com.lanretec.util;

import com.lanretec.ui.MyApplication;

public class ConfigUtil {
	private static ConfigUtil mInstance;
	private static final String WELCOME_SHOW_KEY = "welcome_showed";
	private static final Object mInstanceLockObject = new Object();
	
	public static ConfigUtil getInstance() {
		if(mInstance == null) {
			synchronized (mInstanceLockObject) {
				if(mInstance == null) {
					mInstance = new ConfigUtil();
				}
			}
		}
		return mInstance;
	}
	
	public boolean isWelcomeShowed() {
		return (Boolean) SharedPreferencesUtil.get(MyApplication.getInstance(), WELCOME_SHOW_KEY, false);
	}
	
	public void setWelcomeShowed(boolean showed) {
		SharedPreferencesUtil.put(MyApplication.getInstance(), WELCOME_SHOW_KEY, showed);
	}
}
