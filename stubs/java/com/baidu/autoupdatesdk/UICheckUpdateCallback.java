// Stand-in for the Baidu auto-update SDK: called when the update check with its own UI ends.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
	void onCheckComplete();
}
