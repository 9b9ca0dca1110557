/*
 * Shows plates as selectable tabs, each naming a PlateItem and styled by its selected flag. Rows
 * are reused through a holder kept in the view tag, and both text and style are set on every bind.
 */
package com.lanretec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.PlateItem;
import com.lanretec.ui.R;

import java.util.List;

public class SelectPlateAdapter extends BaseAdapter {

	private Activity mContext;
	private List<PlateItem> mPlateList;
	
	public SelectPlateAdapter(Activity context, List<PlateItem> plateList) {
		mContext = context;
		mPlateList = plateList;
	}
	@Override
	public int getCount() {
		return mPlateList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPlateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PlateItem item = mPlateList.get(position);
		
		SelectPlateViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_select_plate, null);
			
			viewHolder = new SelectPlateViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.select_plate_item_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SelectPlateViewHolder) convertView.getTag();
		}
		
		String plateName = item.getName();
		
		// Only the last five characters are shown
		if (plateName.length() > 5) {
			// Example: "ABCDEFGH", length 8, becomes substring(3, 8), which is "DEFGH"; names of
			// five or fewer characters stay whole.
			plateName = plateName.substring(plateName.length() - 5, plateName.length());
		}
		
		viewHolder.tvName.setText(plateName);
		
		// Color and background are set in both branches so a reused tab does not keep the other
		// state's style.
		if (item.isSelected()) {
			viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.index_background));
			viewHolder.tvName.setBackgroundResource(R.drawable.bg_tab_selected);
		} else {
			viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_tab_normal));
			viewHolder.tvName.setBackgroundResource(R.drawable.bg_tab);
		}
		
		return convertView;
	}

}
