/*
 * Binds a list of AgeItem entries to list rows, reusing each row's views through an AgeViewHolder
 * kept in the row's tag. On every bind, the item's selected flag picks the text colour and
 * background, and its type picks the label text.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanretec.model.AgeItem;
import com.lanretec.ui.R;

import java.util.List;

public class AgeAdapter extends BaseAdapter {

	private Context mContext;
	private List<AgeItem> mList;
	
	public AgeAdapter(Context context, List<AgeItem> list) {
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
		final AgeItem ageItem = mList.get(position);
		// A row is inflated only when there is none to recycle, and its holder is stored in the
		// tag so later binds can skip findViewById.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_mine_age_item, null);
			AgeViewHolder holder = new AgeViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.age_name_text);
			holder.layout = (RelativeLayout)convertView.findViewById(R.id.age_layout);
			convertView.setTag(holder);
		}
		AgeViewHolder holder = (AgeViewHolder)convertView.getTag();
		// Both branches set the colour and the background, so a recycled row never keeps the
		// previous item's selection look.
		if(ageItem.isSelected()){
			holder.title.setTextColor(mContext.getResources().getColor(R.color.text_color_1));
			holder.layout.setBackgroundResource(R.drawable.shape_age_select_bg);
		}else{
			holder.title.setTextColor(mContext.getResources().getColor(R.color.text_color_9));
			holder.layout.setBackgroundResource(R.drawable.shape_age_unselect_bg);
		}
		// Type 0 shows a fixed string resource. Any other type shows the range as min-max plus the
		// suffix, so min 3 and max 6 give "3-6岁".
		if(ageItem.getType() == 0){
			holder.title.setText(mContext.getString(R.string.school_age_text));
		}else{
			holder.title.setText(ageItem.getMinAge()+"-"+ageItem.getMaxAge()+"岁");
		}
		return convertView;
	}

}
