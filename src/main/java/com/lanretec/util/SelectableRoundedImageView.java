/*
 * An ImageView that clips its drawing to a rounded rectangle with a corner radius of half the
 * shorter side, which turns a square view into a circle; the clip path is rebuilt on every draw.
 */
package com.lanretec.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn inside a circle, for avatars. */
public class SelectableRoundedImageView extends ImageView {
	private final Path mClip = new Path();

	public SelectableRoundedImageView(Context context) {
		super(context);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For a 100 by 60 view the radius is 30, which gives a pill shape rather than a circle.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		mClip.reset();
		mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		// save and restore bracket the clip, so it applies only to the image and not to anything
		// drawn later on the same canvas.
		canvas.save();
		canvas.clipPath(mClip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
