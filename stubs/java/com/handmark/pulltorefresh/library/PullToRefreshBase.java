// Stand-in for the PullToRefresh library: a frame around one scrolling view; a drag past its top or
// bottom, or setRefreshing(), calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
	public interface OnRefreshListener2 {
		void onPullDownToRefresh(PullToRefreshBase<?> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<?> refreshView);
	}

	private final T refreshableView;
	private OnRefreshListener2 listener;
	private boolean refreshing;
	private float downY;

	PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener2 listener) {
		this.listener = listener;
	}

	public final void setRefreshing() {
		refresh(true);
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float pull = ev.getY() - downY;
			// A pull here triggers a refresh with no header shown; the library draws a loading
			// header that the pull reveals.
			float least = 48 * getResources().getDisplayMetrics().density;
			if (pull > least && !refreshableView.canScrollVertically(-1)) {
				refresh(true);
			} else if (pull < -least && !refreshableView.canScrollVertically(1)) {
				refresh(false);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void refresh(boolean down) {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		if (down) {
			listener.onPullDownToRefresh(this);
		} else {
			listener.onPullUpToRefresh(this);
		}
	}
}
