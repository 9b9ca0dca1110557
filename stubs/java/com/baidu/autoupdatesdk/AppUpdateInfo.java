// Stand-in for the Baidu auto-update SDK: a found update; never made, as no update is ever found.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
