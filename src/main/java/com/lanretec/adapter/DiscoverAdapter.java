/*
 * Lists discover sections, each a title above a ScrollGridView of child icons. Every bind gives
 * the grid a fresh DiscoverChildIconAdapter over that section's icons. Grid item clicks go to a
 * DiscoverItemClickListener that holds this adapter and the section's item. customClickEvent maps
 * a label to a Umeng analytics event id by comparing the label with string resources one after
 * another.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanretec.model.DiscoverItem;
import com.lanretec.ui.R;
import com.lanretec.util.ScrollGridView;

import java.util.List;

public class DiscoverAdapter extends BaseAdapter {
	Context mContext;
	private List<DiscoverItem> mDiscoverList;

	public DiscoverAdapter(Context context, List<DiscoverItem> list) {
		mContext = context;
		mDiscoverList = list;
	}

	@Override
	public int getCount() {
		return mDiscoverList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDiscoverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DiscoverItem discoverItem = mDiscoverList.get(position);
		// No holder is kept, so the title and the grid are looked up with findViewById on every
		// bind.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_list_item, null);
		}
		
		TextView title = (TextView) convertView.findViewById(R.id.title_text);
		ScrollGridView cGridView = (ScrollGridView) convertView.findViewById(R.id.childIconGridView);
		// The listener captures the discoverItem of the row being bound.
		cGridView.setOnItemClickListener(new DiscoverItemClickListener(this, discoverItem));
		title.setText(discoverItem.getTitle());
		// Each bind gets its own child adapter over that item's child icons.
		DiscoverChildIconAdapter childAdapter = new DiscoverChildIconAdapter(mContext, discoverItem.getChildIcons());
		cGridView.setAdapter(childAdapter);
		childAdapter.notifyDataSetChanged();
		return convertView;
	}
	
	/**
	 * 自定义点击事件
	 * */
	protected void customClickEvent(String label) {
		// The label is compared with each FT and FC resource string in turn, and the first equal
		// one sends the event id of the same name. For example, a label equal to the FC_03 string
		// sends "FC_03". Each comparison calls getString again, so a label near the end of the
		// chain costs more lookups.
		if (mContext.getString(R.string.FT_03).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FT_03");
		} else if (mContext.getString(R.string.FT_01).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FT_01");
		} else if (mContext.getString(R.string.FT_02).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FT_02");
		} else if (mContext.getString(R.string.FT_04).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FT_04");
		} else if (mContext.getString(R.string.FT_05).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FT_05");
		} else if (mContext.getString(R.string.FT_06).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FT_06");
		} else if (mContext.getString(R.string.FC_01).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_01");
		} else if (mContext.getString(R.string.FC_02).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_02");
		} else if (mContext.getString(R.string.FC_03).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_03");
		} else if (mContext.getString(R.string.FC_04).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_04");
		} else if (mContext.getString(R.string.FC_05).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_05");
		} else if (mContext.getString(R.string.FC_06).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_06");
		} else if (mContext.getString(R.string.FC_07).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_07");
		} else if (mContext.getString(R.string.FC_08).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_08");
		} else if (mContext.getString(R.string.FC_09).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_09");
		} else if (mContext.getString(R.string.FC_10).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_10");
		} else if (mContext.getString(R.string.FC_12).equals(
				label)) {
			MobclickAgent.onEvent(mContext,"FC_12");
		} else {
			// A label that matches none of the resources, null included, is logged as "FC_11",
			// because equals on a string returns false for null.
			MobclickAgent.onEvent(mContext,"FC_11");
		}
	}

}
