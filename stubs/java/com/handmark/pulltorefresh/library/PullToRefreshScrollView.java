// Stand-in for the PullToRefresh library: the scroll version; children from its XML go into the ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
	public PullToRefreshScrollView(Context context) {
		super(context, null);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		// The scroll view is made without attrs, unlike the library, so its XML attributes are
		// dropped.
		return new ScrollView(context);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (getRefreshableView() == null || child == getRefreshableView()) {
			super.addView(child, index, params);
		} else {
			getRefreshableView().addView(child, index, params);
		}
	}
}
