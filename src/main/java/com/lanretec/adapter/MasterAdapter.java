/*
 * Shows a list of Master entries as rows with an avatar image and a name. Glide loads each avatar
 * from its URL string only when that string is non-empty.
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
import com.lanretec.bean.Master;
import com.lanretec.ui.R;

import java.util.List;

public class MasterAdapter extends BaseAdapter {
	private List<Master> mListMaster;
	private Context mContext;

	public MasterAdapter(Context context, List<Master> listMaster) {
		this.mListMaster = listMaster;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mListMaster.size();
	}

	@Override
	public Object getItem(int position) {
		return mListMaster.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MasterHolder holderMaster = null;
		// Views are found once, at inflation, and kept in the tagged holder for reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_master, null);
			holderMaster = new MasterHolder();
			holderMaster.avatar = (ImageView) convertView
					.findViewById(R.id.img_avatar);
			holderMaster.name = (TextView) convertView
					.findViewById(R.id.tv_name);
			convertView.setTag(holderMaster);
		} else {
			holderMaster = (MasterHolder) convertView.getTag();
		}
		// TextUtils.isEmpty treats null and an empty string alike, so both skip the Glide load and
		// leave the image view as it was.
		Master master = mListMaster.get(position);
		if (!TextUtils.isEmpty(master.getAvatar())) {// 头像
			Glide.with(mContext).load(master.getAvatar()).into(holderMaster.avatar);
		}
		holderMaster.name.setText(master.getName());
		return convertView;
	}

}
