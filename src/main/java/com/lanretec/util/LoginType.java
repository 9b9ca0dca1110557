/*
 * Integer codes for how a user logged in: 0 for none, 1 for QQ and 2 for weixin.
 */
package com.lanretec.util;

public class LoginType {
	public static final int NONE = 0;
	public static final int QQ = 1;
	public static final int WEIXIN = 2;
}
