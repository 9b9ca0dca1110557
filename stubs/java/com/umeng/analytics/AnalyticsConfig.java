// Stand-in for the Umeng analytics SDK: no-op, called members only.
package com.umeng.analytics;

public class AnalyticsConfig {
	public static void enableEncrypt(boolean enable) {
	}
}
