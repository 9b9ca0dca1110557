/*
 * Lists Area entries by name, reusing row views through an AreaViewHolder. When a search key is
 * set, every occurrence of that key in a level-3 name is wrapped in a red HTML font tag. The key
 * is stored in the adapter and read on each bind, so a new key only changes rows bound after it is
 * set.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.Area;
import com.lanretec.ui.R;

import java.util.List;

public class AreaAdapter extends BaseAdapter {

	private List<Area> mAreaList;
	private Context mContext;
	private String searchKey;
	
	public AreaAdapter(Context context, List<Area> list) {
		mContext = context;
		mAreaList = list;
	}

	@Override
	public int getCount() {
		return mAreaList.size();
	}

	@Override
	public Object getItem(int position) {
		return mAreaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public String getSearchKey() {
		return searchKey;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Area area = mAreaList.get(position);
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.area_listview_item, null);
			AreaViewHolder holder = new AreaViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.name_text);
			convertView.setTag(holder);
		}
		AreaViewHolder holder = (AreaViewHolder)convertView.getTag();
		holder.name.setText(area.getName());
		// Highlighting needs both a non-empty key and level 3. String.replace swaps every literal
		// match, so key "安" in "西安市" wraps only that character in the red tag, and Html.fromHtml
		// then renders it.
		if(!TextUtils.isEmpty(searchKey) && area.getLevel() == 3){
			String color = "<font color=\"#ff0000\">"+searchKey+"</font>";
			String name = area.getName().replace(searchKey, color);
			holder.name.setText(Html.fromHtml(name));
		}else{
			holder.name.setText(area.getName());
		}
		return convertView;
	}

	/**
	 * Setting null or an empty string turns highlighting off for later binds.
	 */
	public void setSearchKey(String mSearchKey) {
		this.searchKey = mSearchKey;
	}

}
