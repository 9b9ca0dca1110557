/*
 * Routes a tap on a cell in a discover row. The tapped child item is first reported through the
 * adapter's customClickEvent and then opened by open. open is public and static, so it can be
 * called without a listener.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanretec.model.DiscoverItem;
import com.lanretec.ui.R;
import com.lanretec.ui.discover.DiscoverWebView;
import com.lanretec.ui.discover.ListenBookListActivity;
import com.lanretec.ui.discover.ListenEnglishListActivity;
import com.lanretec.ui.discover.ListenGuoXueListActivity;
import com.lanretec.ui.picturebook.MasterActivity;
import com.lanretec.ui.picturebook.PicBookTypeActivity;
import com.lanretec.ui.picturebook.PrizeActivity;
import com.lanretec.ui.picturebook.SpecialActivity;

/**
 * Opens a sub-item of a discover row: a link in the web view, else the screen its name stands for,
 * with that screen's type.
 */
public class DiscoverItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * NAMES, SCREENS and TYPES are parallel arrays: index i pairs a title string with a screen
	 * class and its type number, so all three must keep the same length and order.
	 */
	private static final int[] NAMES = { R.string.FT_01, R.string.FT_02, R.string.FT_03, R.string.FT_04,
			R.string.FT_05, R.string.FC_01, R.string.FC_03, R.string.FC_04, R.string.FC_05 };
	private static final Class<?>[] SCREENS = { ListenBookListActivity.class, ListenEnglishListActivity.class,
			ListenGuoXueListActivity.class, ListenGuoXueListActivity.class, ListenGuoXueListActivity.class,
			PicBookTypeActivity.class, MasterActivity.class, PrizeActivity.class, SpecialActivity.class };
	/**
	 * Example: a title equal to the FC_03 string is at index 6, so MasterActivity opens with 3.
	 */
	private static final int[] TYPES = { 1, 2, 5, 3, 4, 1, 3, 4, 5 };

	private DiscoverAdapter adapter;
	private DiscoverItem item;

	DiscoverItemClickListener(DiscoverAdapter adapter, DiscoverItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the row item's child icons, not the adapter's own list.
		DiscoverItem child = item.getChildIcons().get(position);
		adapter.customClickEvent(child.getTitle());
		open(adapter.mContext, child);
	}

	public static void open(Context context, DiscoverItem item) {
		Intent intent = null;
		// A link item goes to the web view with its URL, title and icon; the name table is then
		// skipped, because the loop only runs while intent is null.
		if (item.getIsLink() == 1) {
			intent = new Intent(context, DiscoverWebView.class).putExtra("url", item.getLink())
					.putExtra("name", item.getTitle()).putExtra("ico", item.getIconUrl());
		}
		// The first matching title ends the loop; a title that matches no entry leaves intent
		// null, and nothing opens.
		for (int i = 0; intent == null && i < NAMES.length; i++) {
			if (context.getString(NAMES[i]).equals(item.getTitle())) {
				// The same number is sent under both type and typeId.
				intent = new Intent(context, SCREENS[i]).putExtra("type", TYPES[i]).putExtra("typeId", TYPES[i]);
			}
		}
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}
