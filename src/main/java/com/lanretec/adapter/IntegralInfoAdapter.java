/*
 * Lists point records, each row showing a title, a subtitle and a signed amount of points. Because
 * the list is typed List<? extends IntegralInfo>, callers can pass a list of any IntegralInfo
 * subclass; the adapter only reads it.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.IntegralInfo;
import com.lanretec.ui.R;

import java.util.List;

public class IntegralInfoAdapter extends BaseAdapter {
	private Context mContext;

	private List<? extends IntegralInfo> mList;

	public IntegralInfoAdapter(Context mContext, List<? extends IntegralInfo> mList) {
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
		IntegralInfoHolder holder = null;
		// The record is fetched before the view is set up, so the position must lie within the
		// list or List.get throws IndexOutOfBoundsException.
		IntegralInfo integralInfo = mList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_integral_info, null);
			holder = new IntegralInfoHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.tv_subtitle);
			holder.points = (TextView) convertView
					.findViewById(R.id.tv_points);
			convertView.setTag(holder);
		} else {
			holder = (IntegralInfoHolder) convertView.getTag();
		}
		// Recycled rows only get new text through the holder's views. In the points line, type 1
		// with points 20 gives the add string followed by 20, while type 0 or any negative type
		// uses the reduce string instead.
		holder.title.setText(integralInfo.getTitle());
		holder.subtitle.setText(integralInfo.getSubtitle());
		// sign prefix depends on whether points were added or deducted
		holder.points.setText((integralInfo.getType() > 0 ? mContext.getString(R.string.add)
				: mContext.getString(R.string.reduce)) + integralInfo.getPoints());
		return convertView;
	}

}
