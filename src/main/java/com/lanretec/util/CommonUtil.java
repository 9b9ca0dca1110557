/*
 * Formats large counts in a short form.
 */
package com.lanretec.util;

public class CommonUtil {

	/** Counts from ten thousand on in units of ten thousand, e.g. 12500 gives "1.3w". */
	public static String formatNumber(int number) {
		// 9999 stays "9999" and 10000 gives "1.0w". The decimal mark follows the default locale.
		return number < 10000 ? String.valueOf(number) : String.format("%.1fw", number / 10000f);
	}
}
