// Stand-in for the QQ SDK: request codes of its screens.
package com.tencent.connect.common;

public class Constants {
	public static final int REQUEST_LOGIN = 1101;
	public static final int REQUEST_APPBAR = 1102;
}
