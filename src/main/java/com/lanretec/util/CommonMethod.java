/*
 * Holds two static helpers: one formats a count of seconds as an mm:ss string, and one checks
 * whether there is a connected active network.
 */
package com.lanretec.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonMethod {
	
	public static String ConvertSec2Minute(int time) {
		String Temp = "";
		int minute = 0;
		int second = time;
		// For example, 125 gives minute 2 and second 5, producing "02:05", while 45 skips this
		// branch and starts with "00".
		if(time >= 60) {
			minute = time/60;
			second = time%60;
			if(minute < 10) {
				Temp = Temp + "0" + minute;
			} else {
				Temp = Temp + minute;
			}
		} else {
			Temp = Temp + "00";
		}
		Temp = Temp + ":";
		
		if(second > 0) {
			if(second < 10) {
				Temp = Temp + "0" + second;
			} else {
				Temp = Temp + second;
			}
		} else if(Temp != "") {
			Temp = Temp + "00";
		}
		return Temp;
	}
	
	/**
	 * 判断是否有网络连接
	 * 
	 * @param context
	 * @return
	 */
	public  static boolean hasInternet(Activity context) {
		boolean line = false;
		ConnectivityManager manager = (ConnectivityManager) context.
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one not yet connected, counts as offline.
		if (null == info || !info.isConnected()) {
			line = false;
		} else {
			line = true;
		}
		return line;
	}
}
