/*
 * Shows a list of GradeItem names as rows whose text color and background mark the selected grade.
 * Selection is stored on each item, so the caller changes isSelected and redraws; the adapter only
 * reads that flag.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.GradeItem;
import com.lanretec.ui.R;

import java.util.List;

public class GradeAdapter extends BaseAdapter {
	private Context mContext;
	private List<GradeItem> mGradeList;

	public GradeAdapter(Context context, List<GradeItem> gradeList) {
		this.mContext = context;
		this.mGradeList = gradeList;
	}

	@Override
	public int getCount() {
		return mGradeList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGradeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GradeHolder holder = null;
		// Only a newly inflated row gets a holder with its name view; recycled rows reuse the
		// holder tagged here.
		if (convertView == null) {
			holder = new GradeHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_grade, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (GradeHolder) convertView.getTag();
		}
		GradeItem grade = mGradeList.get(position);
		if (grade == null)
			return null;
		holder.name.setText(grade.getName());
		// Both branches set the text color and the background, so a recycled row never keeps the
		// look of the item it showed before.
		if (grade.isSelected()) {
			holder.name.setTextColor(mContext.getResources().getColor(
					R.color.white));
			convertView.setBackgroundResource(R.drawable.bg_grade_selected);
		} else {
			convertView
					.setBackgroundResource(R.drawable.bg_grade_not_selected);
			holder.name.setTextColor(mContext.getResources().getColor(
					R.color.title_bg));
		}
		return convertView;
	}

}
