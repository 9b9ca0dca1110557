/*
 * Binds BookSection prize entries to rows with an image, a name, a count followed by a unit, and a
 * formatted number built from the item's id. Rows are reused through a holder kept in the view
 * tag, and each bind overwrites all four views.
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
import com.lanretec.util.NetworkUtils;

import java.util.List;

public class PrizeAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<BookSection> mListPrize;
	
	public PrizeAdapter(Context context, List<BookSection> listPrize) {
		mContext = context;
		mListPrize = listPrize;
	}

	@Override
	public int getCount() {
		return mListPrize.size();
	}

	@Override
	public Object getItem(int position) {
		return mListPrize.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BookSection item = mListPrize.get(position);
		
		PrizeViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_prize, null);
			viewHolder = new PrizeViewHolder();
			viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.prize_item_iv_image);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.prize_item_tv_name);
			viewHolder.tvNum = (TextView) convertView.findViewById(R.id.prize_item_tv_num);
			viewHolder.tvNo = (TextView) convertView.findViewById(R.id.prize_item_tv_no);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PrizeViewHolder)convertView.getTag();
		}		
		
		// An empty URL clears the image, so a recycled row does not keep the image of the prize it
		// showed before.
		if (!TextUtils.isEmpty(item.getImageUrl())) {
			Glide.with(mContext).load(item.getImageUrl()).into(viewHolder.ivImage);
		} else {
			Glide.clear(viewHolder.ivImage);
		}
		
		viewHolder.tvName.setText(item.getName());
		// The count is followed directly by the localized unit string; count 3 with unit text "x"
		// gives "3x".
		viewHolder.tvNum.setText(item.getCount() + mContext.getString(R.string.ui_unit_prize));
		// The id is passed through NetworkUtils.formatNumber before it is shown.
		viewHolder.tvNo.setText(NetworkUtils.formatNumber(item.getId()));
		
		return convertView;
	}
}
