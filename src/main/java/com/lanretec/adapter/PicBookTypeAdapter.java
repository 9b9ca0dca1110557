/*
 * Shows Book entries as category rows, each with an icon loaded through Glide from the book's
 * image URL and with the book's name.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Book;
import com.lanretec.ui.R;

import java.util.List;

public class PicBookTypeAdapter extends BaseAdapter {
	private Context mContext;
	private List<Book> mListPicBookType;

	public PicBookTypeAdapter(Context context, List<Book> data) {
		this.mContext = context;
		this.mListPicBookType = data;
	}

	@Override
	public int getCount() {
		return mListPicBookType.size();
	}

	@Override
	public Object getItem(int position) {
		return mListPicBookType.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PicBookTypeHolder vh = null;
		Book bean = mListPicBookType.get(position);// 将bean类数据拿出来

		// The icon and title views are looked up only when a row is inflated; recycled rows take
		// them from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_pic_book_type, null);
			vh = new PicBookTypeHolder();
			vh.icon = (ImageView) convertView.findViewById(R.id.ico_pop);
			vh.name = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(vh);
		} else {
			vh = (PicBookTypeHolder) convertView.getTag();
		}

		// No placeholder is set here; Glide's into cancels any earlier load on the same view
		// before starting this one.
		Glide.with(mContext).load(bean.getImageUrl()).into(vh.icon);
		vh.name.setText(bean.getName());
		return convertView;
	}
}
