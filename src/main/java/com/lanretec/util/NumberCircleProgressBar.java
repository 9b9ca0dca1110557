/*
 * A view that draws a progress value as an arc, starting at the top and running clockwise, with
 * the value and a percent sign centred inside it; setProgress stores the value and asks for a
 * redraw.
 */
package com.lanretec.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills with the progress of a download, the percentage written in its middle. */
public class NumberCircleProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Read as a percentage: onDraw turns it into degrees at 3.6 per unit, so 0 draws no arc and
	 * 100 draws a full ring; the value is not clamped.
	 */
	private int progress;

	public NumberCircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is three pixels short of the shorter half side so the 4-pixel stroke, which
		// is centred on the circle, stays inside the view; a 100 by 80 view gives centre (50, 40)
		// and r = 37.
		float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) - 3;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		// Starting at -90 degrees puts the start of the arc at twelve o'clock; progress 25 sweeps
		// 90 degrees, a quarter ring.
		canvas.drawArc(new RectF(x - r, y - r, x + r, y + r), -90, progress * 3.6f, false, paint);
		// Arc and text share one paint, so its style must go back to FILL before the text is
		// drawn.
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(r * 0.7f);
		// CENTER alignment centres the text horizontally on x, and the baseline is dropped by a
		// quarter of the radius so the digits sit near the vertical middle.
		canvas.drawText(progress + "%", x, y + r * 0.25f, paint);
	}
}
