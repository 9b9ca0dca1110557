/*
 * Animates pages as the pager scrolls.
 */
package com.lanretec.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The leaving page fades and shrinks behind the entering one. */
public class DepthPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View page, float position) {
		// A page one full width or more off centre is made invisible.
		if (position <= -1 || position >= 1) {
			page.setAlpha(0);
		} else if (position <= 0) {
			page.setAlpha(1);
			page.setTranslationX(0);
			page.setScaleX(1);
			page.setScaleY(1);
		} else {
			// The page on the right is pulled back by its offset so that it stays in place while
			// it fades and grows. At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and alpha
			// is 0.5.
			float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
			page.setAlpha(1 - position);
			page.setTranslationX(page.getWidth() * -position);
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}
