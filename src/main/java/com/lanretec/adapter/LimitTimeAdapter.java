/*
 * Shows LimitTime options as rows styled like the grade list: the chosen option gets white text on
 * the selected background, and the others get title_bg-colored text on the plain background. Which
 * option is chosen is stored on each item, and the adapter reads isSelected on every bind.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.LimitTime;
import com.lanretec.ui.R;

import java.util.List;

public class LimitTimeAdapter extends BaseAdapter {
	private Context mContext;
	private List<LimitTime> mList;

	public LimitTimeAdapter(Context mContext, List<LimitTime> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LimitTimeHolder holder = null;
		// The holder with its name view is built only at inflation; recycled rows reuse it from
		// the tag.
		if (convertView == null) {
			holder = new LimitTimeHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_limit_time, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (LimitTimeHolder) convertView.getTag();
		}
		LimitTime limitTime = mList
				.get(position);
		holder.name.setText(limitTime.getName());
		// Each branch sets both the text color and the background, so a reused row drops the
		// previous item's styling.
		if (limitTime.isSelected()) {
			holder.name.setTextColor(mContext.getResources().getColor(
					R.color.white));
			convertView.setBackgroundResource(R.drawable.bg_grade_selected);
		} else {
			holder.name.setTextColor(mContext.getResources().getColor(
					R.color.title_bg));
			convertView
					.setBackgroundResource(R.drawable.bg_grade_not_selected);
		}
		return convertView;
	}
}
