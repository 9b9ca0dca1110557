/*
 * Shows school search results by name and, when a search key has been set, marks each match of the
 * key in red. The key is held in the adapter and read on every bind, so setting it takes effect
 * for rows drawn afterwards.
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

import com.lanretec.model.School;
import com.lanretec.ui.R;

import java.util.List;

public class SchoolSearchResultAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<School> mSchoolList;
	private String searchKey;
	
	public SchoolSearchResultAdapter(Context context, List<School> schoolList) {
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
	
	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		School item = mSchoolList.get(position);
		
		SchoolSearchViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_school_search, null);			
			viewHolder = new SchoolSearchViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.school_item_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SchoolSearchViewHolder) convertView.getTag();
		}
		
		// Highlight the search key in red
		if (!TextUtils.isEmpty(searchKey)) {
			String searchKeyWithColor = "<font color=\"#ff0000\">" + searchKey + "</font>";
			// String.replace swaps every occurrence and is case-sensitive: the key "Art" in "Art
			// and Art School" marks both matches, but would not mark "art".
			String schoolDisplay = item.getName().replace(searchKey, searchKeyWithColor);
			// Html.fromHtml turns the font tag into colored text; a null or empty key shows the
			// plain name instead.
			viewHolder.tvName.setText(Html.fromHtml(schoolDisplay));
		} else {
			viewHolder.tvName.setText(item.getName());
		}
		
		return convertView;
	}

}
