/*
 * Fills one discover section's grid with icon cells, each showing an icon loaded by Glide and a
 * title. Views are reused through a ChildIconViewHolder kept in each cell's tag. DiscoverAdapter
 * creates one of these adapters on every section bind, over that section's child icon list.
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
import com.lanretec.model.DiscoverItem;
import com.lanretec.ui.R;

import java.util.List;

public class DiscoverChildIconAdapter extends BaseAdapter {
	private Context mContext;
	private List<DiscoverItem> mChildIconList;

	public DiscoverChildIconAdapter(Context context, List<DiscoverItem> list) {
		mContext = context;
		mChildIconList = list;
	}

	@Override
	public int getCount() {
		return mChildIconList.size();
	}

	@Override
	public Object getItem(int position) {
		return mChildIconList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DiscoverItem discoverItem = mChildIconList.get(position);
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_child_icon_gridview_item, null);
			ChildIconViewHolder holder = new ChildIconViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.childIcon);
			holder.label = (TextView)convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		}
		// The holder comes from the tag set when the cell was first inflated, for both new and
		// recycled cells.
		ChildIconViewHolder holder = (ChildIconViewHolder)convertView.getTag();
		// An empty icon URL clears the icon, so a recycled cell does not keep another entry's icon.
		if(!TextUtils.isEmpty(discoverItem.getIconUrl())){
			Glide.with(mContext).load(discoverItem.getIconUrl()).into(holder.icon);
		}else{
			Glide.clear(holder.icon);
		}
		// The title is set on every bind, so a recycled cell always shows this entry's label.
		holder.label.setText(discoverItem.getTitle());
		return convertView;
	}

}
