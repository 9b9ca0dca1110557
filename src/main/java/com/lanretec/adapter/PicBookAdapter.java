/*
 * Shows Book entries in two row styles chosen by each book's item type. Type 3 rows use a layout
 * that also has a hot badge, and every other type uses a second layout without one. Both styles
 * load the cover through Glide with a default placeholder and toggle a free-flag icon.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Book;
import com.lanretec.ui.R;

import java.util.List;

public class PicBookAdapter extends BaseAdapter {
	private List<Book> mListPicBook;
	private Context mContext;// 上下文

	public PicBookAdapter(Context context, List<Book> listPicBook) {
		this.mContext = context;
		this.mListPicBook = listPicBook;
	}

	@Override
	public int getCount() {
		return mListPicBook.size();
	}

	@Override
	public Object getItem(int position) {
		return mListPicBook.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// The item types that getItemViewType reports must fall in 0..3.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// An empty list or an out-of-range position reports type 0 without reading the list; for
		// example, with 5 books, position 7 gives type 0.
		if (mListPicBook.size() == 0) {
			return 0;
		}
		if (position >= mListPicBook.size()) {
			return 0;
		}
		return mListPicBook.get(position).getItemType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PicBookHolder vh = null;
		// 将Bean类的数据拿出来
		Book bean = mListPicBook.get(position);
		// Relies on per-type recycling: a recycled view handed in here came from a row of the same
		// item type, so its tag is the holder built for this layout.
		if (bean.getItemType() == 3) {
			if (convertView == null) {// 将视图转换成ConvertView
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listitem_pic_book, null);
				vh = new PicBookHolder();
				vh.cover = (ImageView) convertView.findViewById(R.id.img_cover);
				vh.name = (TextView) convertView.findViewById(R.id.tv_name);
				vh.badge = (LinearLayout) convertView
						.findViewById(R.id.ll_badge_hot);
				vh.flag = (ImageView) convertView.findViewById(R.id.img_free);
				convertView.setTag(vh);
			} else {
				vh = (PicBookHolder) convertView.getTag();
			}

			Glide.with(mContext).load(bean.getImageUrl())
					.placeholder(R.drawable.default_cover).into(vh.cover);
			vh.name.setText(bean.getName());
			if (bean.getFreeFlag() == 1) {
				vh.flag.setVisibility(View.VISIBLE);
			} else {
				vh.flag.setVisibility(View.GONE);
			}
			// The hot badge shows only when hotFlag is 1 and is hidden otherwise, so a recycled
			// row does not keep a badge from its earlier item.
			if (!TextUtils.isEmpty(bean.getHotFlag() + "") && bean.getHotFlag() == 1) {
				vh.badge.setVisibility(View.VISIBLE);
			} else {
				vh.badge.setVisibility(View.GONE);
			}
		} else {
			if (convertView == null) {// 将视图转换成ConvertView
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.inlistitem_picbook, null);
				// This layout's holder leaves badge unset, because only type 3 rows use it.
				vh = new PicBookHolder();
				vh.cover = (ImageView) convertView.findViewById(R.id.img_cover);
				vh.name = (TextView) convertView.findViewById(R.id.tv_name);
				vh.flag = (ImageView) convertView.findViewById(R.id.img_free);
				convertView.setTag(vh);
			} else {
				vh = (PicBookHolder) convertView.getTag();
			}

			if (bean.getFreeFlag() == 1) {
				vh.flag.setVisibility(View.VISIBLE);
			} else {
				vh.flag.setVisibility(View.GONE);
			}
			Glide.with(mContext).load(bean.getImageUrl())
					.placeholder(R.drawable.default_cover).into(vh.cover);
			vh.name.setText(bean.getName());
		}
		return convertView;
	}
}
