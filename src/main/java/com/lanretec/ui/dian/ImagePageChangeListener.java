/*
 * Keeps ImageCycleView's current index in step with the pager and sets the matching indicator dot
 * to selected and all others to normal.
 */
package com.lanretec.ui.dian;

import android.support.v4.view.ViewPager;

import com.lanretec.ui.R;

final class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final ImageCycleView view;

	ImagePageChangeListener(ImageCycleView view) {
		this.view = view;
	}

	@Override
	public void onPageSelected(int index) {
		// ImageTimerTask reads this index to choose the next page.
		view.mImageIndex = index;
		for (int i = 0; i < view.mImageViews.length; i++) {
			view.mImageViews[i].setBackgroundResource(i == index ? R.drawable.dot_selected : R.drawable.dot_normal);
		}
	}
}
