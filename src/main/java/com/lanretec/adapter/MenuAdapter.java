/*
 * Shows a chapter menu that mixes section titles and chapter entries in one list. getItemViewType
 * passes each chapter's type straight to the list view, which then hands getView only a recycled
 * row of that same type. getView relies on this when it casts the tag to the matching holder. Type
 * 1 rows use the title layout; all other types use the entry layout, which also shows a reference
 * count.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.Chapter;
import com.lanretec.ui.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private Context mContext;
	private List<Chapter> mChapterList;

	public MenuAdapter(Context context, List<Chapter> list) {
		this.mContext = context;
		this.mChapterList = list;
	}

	@Override
	public int getCount() {
		return mChapterList.size();
	}

	@Override
	public Object getItem(int position) {
		return mChapterList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		Chapter chapter = mChapterList.get(position);
		// Types must fall in 0..2, since getViewTypeCount reports 3; other values lie outside the
		// range the list view is told about.
		return chapter.getType();
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder itemHolder = null;
		MenuTitleHolder titleHolder = null;
		Chapter chapter = mChapterList.get(position);

		// type 1 is a section title, anything else a chapter entry
		if (convertView == null) {
			if (chapter.getType() == 1) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listitem_menu_title, null);
				titleHolder = new MenuTitleHolder();
				titleHolder.title = (TextView) convertView
						.findViewById(R.id.tv_title);
				convertView.setTag(titleHolder);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listitem_menu_item, null);
				itemHolder = new MenuItemHolder();
				itemHolder.title = (TextView) convertView
						.findViewById(R.id.tv_name);
				itemHolder.count = (TextView) convertView
						.findViewById(R.id.tv_reference_count);
				convertView.setTag(itemHolder);
			}
		} else {
			// The cast matches because recycling is per view type: a type 1 row comes back only
			// for another type 1 chapter, so its tag is a MenuTitleHolder.
			if (chapter.getType() == 1) {
				titleHolder = (MenuTitleHolder) convertView.getTag();
			} else {
				itemHolder = (MenuItemHolder) convertView.getTag();
			}
		}
		if (chapter.getType() == 1) {
			titleHolder.title.setText(chapter.getTitle());
		} else {
			itemHolder.title.setText(chapter.getTitle());
			// The reference_count string is used as a String.format pattern, with the chapter
			// count as its only argument.
			itemHolder.count.setText(String.format(
					mContext.getString(R.string.reference_count),
					chapter.getCount()));
		}
		return convertView;
	}

}
