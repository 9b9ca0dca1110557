/*
 * Every touch goes first to a ScaleGestureDetector; until a pinch begins, events reach ImageView
 * as usual, so taps and clicks still work. Zoom uses the view's scale and pivot properties, not
 * the image matrix, and the pinched flag resets on each new first finger.
 */
package com.lanretec.ui.bbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that two fingers zoom between its own size and four times that, around the point
 * between them. A plain tap still clicks it.
 */
public class PinchImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
	private final ScaleGestureDetector detector;
	private boolean pinched;

	public PinchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			pinched = false;
		}
		detector.onTouchEvent(event);
		if (!pinched) {
			return super.onTouchEvent(event);
		}
		// A pinch is no tap: the press ends here.
		MotionEvent cancel = MotionEvent.obtain(event);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The current scale times the step is clamped to 1..4; for example, 3.5 × 1.25 = 4.375
		// becomes 4.
		float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 4f));
		setPivotX(detector.getFocusX());
		setPivotY(detector.getFocusY());
		setScaleX(scale);
		setScaleY(scale);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		pinched = true;
		// Once the pinch starts, stops a parent such as a ViewPager from taking the gesture as a
		// swipe.
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
