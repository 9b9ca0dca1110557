/*
 * Binds BookSection entries of a special list to rows with an image, a name and a number, reusing
 * rows through a holder kept in the view tag. Each bind sets all three views, so nothing from a
 * row's previous item remains.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.BookSection;
import com.lanretec.ui.R;

import java.util.List;

public class SpecialAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<BookSection> mSpecialList;
	
	public SpecialAdapter(Context context, List<BookSection> specialList) {
		mContext = context;
		mSpecialList = specialList;
	}

	@Override
	public int getCount() {
		return mSpecialList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSpecialList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SpecialViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_special, null);
			
			viewHolder = new SpecialViewHolder();
			viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.special_item_iv_image);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.special_item_tv_name);
			viewHolder.tvNum = (TextView) convertView.findViewById(R.id.special_item_tv_num);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SpecialViewHolder) convertView.getTag();
		}
		
		BookSection item = mSpecialList.get(position);
		
		// An empty URL clears the image, so a recycled row does not keep the previous section's image.
		if (!TextUtils.isEmpty(item.getImageUrl())) {
			Glide.with(mContext).load(item.getImageUrl()).into(viewHolder.ivImage);
		} else {
			Glide.clear(viewHolder.ivImage);
		}
		
		viewHolder.tvName.setText(item.getName());
		// The number shown is the section's id converted to text, not a count.
		viewHolder.tvNum.setText(item.getId() + "");
		
		return convertView;
	}

}
