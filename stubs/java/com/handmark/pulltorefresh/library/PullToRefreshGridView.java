// Stand-in for the PullToRefresh library: the grid version; takes numColumns and the spacings from its XML.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {
	public PullToRefreshGridView(Context context) {
		super(context, null);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	GridView createRefreshableView(Context context, AttributeSet attrs) {
		// Unlike the library, which hands attrs to its grid, only the two spacings and numColumns
		// are applied here; other GridView attributes are ignored.
		GridView grid = new GridView(context);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.horizontalSpacing,
				android.R.attr.verticalSpacing, android.R.attr.numColumns });
		grid.setHorizontalSpacing(a.getDimensionPixelOffset(0, 0));
		grid.setVerticalSpacing(a.getDimensionPixelOffset(1, 0));
		grid.setNumColumns(a.getInt(2, 1));
		a.recycle();
		return grid;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		getRefreshableView().setOnItemLongClickListener(listener);
	}
}
