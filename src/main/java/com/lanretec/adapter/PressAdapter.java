/*
 * Lists the names from a mixed list that may hold GradeItem and PlateItem objects, all in one
 * single-text row layout. Rows are reused through a holder kept in the view tag.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanretec.model.GradeItem;
import com.lanretec.model.PlateItem;
import com.lanretec.ui.R;

import java.util.List;

public class PressAdapter extends BaseAdapter {

	private Context mContext;
	private List<Object> mList;
	
	public PressAdapter(Context context, List<Object> list) {
		mContext = context;
		mList = list;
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
		
		Object item = mList.get(position);
		
		PressViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_press, null);
			
			viewHolder = new PressViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.press_item_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder= (PressViewHolder) convertView.getTag();
		}		
		
		// The type is checked per item since the list holds Object; an item of any other type
		// leaves the label with whatever text the row already had.
		if (item instanceof GradeItem) {
			GradeItem grade = (GradeItem) item;
			viewHolder.tvName.setText(grade.getName());
		} else if (item instanceof PlateItem) {
			PlateItem plate = (PlateItem) item;
			viewHolder.tvName.setText(plate.getName());
		}
				
		return convertView;
	}

}
