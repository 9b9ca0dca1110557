/*
 * Callback that the banner pager adapter calls with the tapped banner and its view.
 */
package com.lanretec.ui.dian;

import android.view.View;

import com.lanretec.model.Banner;

/** What a tap on a banner of ImageCycleView does. */
public interface ImageCycleCallback {
	void onImageClick(Banner banner, View imageView);
}
