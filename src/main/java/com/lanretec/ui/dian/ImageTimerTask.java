/*
 * Moves the banner pager one page forward, wrapping to 0 after the last, then calls
 * startImageTimerTask again; with no dots it neither moves nor reschedules.
 */
package com.lanretec.ui.dian;

final class ImageTimerTask implements Runnable {
	private final ImageCycleView view;

	ImageTimerTask(ImageCycleView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.mImageViews != null && view.mImageViews.length > 0) {
			// With 3 images, index 2 becomes (2 + 1) % 3 = 0.
			view.mAdvPager.setCurrentItem((view.mImageIndex + 1) % view.mImageViews.length);
			view.startImageTimerTask();
		}
	}
}
