/*
 * Page-audio download listener that overrides only the error callback, printing the failure;
 * progress and completion keep the base listener's behaviour.
 */
package com.lanretec.ui.dian;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

/** A page's audio is kept under the book's media folder; a failed copy is left to the next visit. */
class DownloadProgressListener extends FileDownloadSampleListener {

	DownloadProgressListener(DianActivity activity) {
	}

	@Override
	protected void error(BaseDownloadTask task, Throwable e) {
		e.printStackTrace();
	}
}
