// Stand-in for the Baidu auto-update SDK: answers an update check; a null info means no update.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
	void onCheckUpdateCallback(AppUpdateInfo info);
}
