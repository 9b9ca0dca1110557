// Stand-in for SlidingMenu: takes the activity's content and lays a left menu over it, shown by toggle()
// or, in TOUCHMODE_MARGIN, by a drag from the left edge.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;

	private View menu;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean fadeEnabled;
	private float fadeDegree;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
	}

	/**
	 * The mode is ignored here, so the menu is always on the left; the library places it by LEFT,
	 * RIGHT or both.
	 */
	public void setMode(int mode) {
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	/**
	 * slideStyle is ignored and only the content is moved; the library can also slide the whole
	 * window.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			addView(child);
		}
		content.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setMenu(View menu) {
		if (this.menu != null) {
			removeView(this.menu);
		}
		this.menu = menu;
		menu.setVisibility(View.GONE);
		addView(menu, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == View.VISIBLE;
	}

	public void toggle() {
		toggle(true);
	}

	public void toggle(boolean animate) {
		if (menu == null) {
			return;
		}
		boolean show = !isMenuShowing();
		menu.setVisibility(show ? View.VISIBLE : View.GONE);
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != menu) {
				getChildAt(i).setAlpha(show && fadeEnabled ? 1 - fadeDegree : 1);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean swipe = !isMenuShowing() && touchModeAbove == TOUCHMODE_MARGIN;
		float edge = 20 * getResources().getDisplayMetrics().density;
		if (swipe && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (swipe && ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX < edge && ev.getX() - downX > edge) {
			toggle();
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.dispatchTouchEvent(ev) || swipe && downX < edge;
	}
}
