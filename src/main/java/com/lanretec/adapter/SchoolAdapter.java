/*
 * Shows the name of each School in a single-text row, reusing rows through a holder kept in the
 * view tag.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.School;
import com.lanretec.ui.R;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<School> mSchoolList;
	
	public SchoolAdapter(Context context, List<School> schoolList) {
		mContext = context;
		mSchoolList = schoolList;
	}

	@Override
	public int getCount() {
		return mSchoolList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSchoolList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		School item = mSchoolList.get(position);
		
		SchoolViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_school, null);			
			viewHolder = new SchoolViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.school_item_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SchoolViewHolder) convertView.getTag();
		}
		
		// The name is set on every bind so a recycled row never keeps the previous school's name.
		viewHolder.tvName.setText(item.getName());
		
		return convertView;
	}

}
