/*
 * Shows plates as rows with an icon, a name, counts, a score and a follow state, and lets each
 * row's action view toggle following. getView binds a row and attaches a PlateClickListener built
 * from this adapter, the plate, the holder and the position. attentionPlate picks the follow or
 * unfollow URL from the plate's current state. It then disables the action view and queues a POST
 * AttentionRequest on the application's request queue, with success and error listeners that also
 * receive this adapter and the holder.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.lanretec.bean.Plate;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;

import java.util.List;

public class PlateAdapter extends BaseAdapter {
	/**
	 * Package-private, unlike the list, so other classes in this package can reach it.
	 */
	Context mContext;
	private List<Plate> mPlateList;

	public PlateAdapter(Context context, List<Plate> plateList) {
		this.mContext = context;
		this.mPlateList = plateList;
	}

	@Override
	public int getCount() {
		return mPlateList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPlateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlateHolder holder = null;
		final Plate plate = mPlateList.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_plate, null);
			holder = new PlateHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.img_cover);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			holder.totalText = (TextView) convertView.findViewById(R.id.tv_total);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
			holder.actionView = convertView.findViewById(R.id.tv_action);
			convertView.setTag(holder);
		} else {
			holder = (PlateHolder) convertView.getTag();
		}
		if (!TextUtils.isEmpty(plate.getIcon())) {// 版块图标
			Glide.with(MyApplication.getInstance()).load(plate.getIcon())
					.into(holder.cover);
		} else
			Glide.with(MyApplication.getInstance()).load(R.drawable.jx)
					.into(holder.cover);
		// The bundled jx drawable fills the icon when none is set, and both loads use the
		// application instance as Glide's context rather than mContext.
		holder.name.setText(plate.getName()); // title
		holder.countText.setText(mContext.getString(R.string.countword) + com.lanretec.util.CommonUtil.formatNumber(plate.getDataCount()));// 资料
		// The total adds the post and data counts before formatting; for 12 posts and 30 data
		// items, formatNumber receives 42.
		holder.totalText.setText(mContext.getString(R.string.totalword) + com.lanretec.util.CommonUtil.formatNumber(plate.getPostCount() + plate.getDataCount()));// 总计
		// 状态
		if (plate.getShowAttention() == 1) {
			holder.statusText.setVisibility(View.VISIBLE);
			holder.actionView.setVisibility(View.VISIBLE);
		} else {
			holder.statusText.setVisibility(View.GONE);
			holder.actionView.setVisibility(View.GONE);
		}
		// An isAttention of 1 marks a followed plate, shown as black attentioned text on the
		// selected button background; any other value shows the not-attention text in white on the
		// plain button.
		if (plate.getIsAttention() == 1) {
			holder.statusText.setText(mContext.getString(R.string.attentioned));
			holder.statusText.setTextColor(Color.BLACK);
			holder.actionView.setBackgroundResource(R.drawable.bt_plate_selected);
		} else {
			holder.statusText.setText(mContext.getString(R.string.not_attention));
			holder.statusText.setTextColor(Color.WHITE);
			holder.actionView.setBackgroundResource(R.drawable.bt_plate);
		}
		holder.scoreText.setText(mContext.getString(R.string.score)
				+ com.lanretec.util.CommonUtil.formatNumber(plate.getScore()));// 评分

		// A new listener is attached on every bind, replacing the one left from an earlier item on
		// a recycled row, so a click carries the plate at this position.
		holder.actionView
				.setOnClickListener(new PlateClickListener(this, plate, holder, position));
		return convertView;
	}

	/**
	 * 关注
	 */
	final void attentionPlate(final Plate plate,
			PlateHolder holder, int position) {
		String url = null;
		// The URL follows the state before the request: a followed plate (1) gets the cancel URL,
		// and any other value gets the subscribe URL.
		if (plate.getIsAttention() == 1) {
			url = mContext.getString(R.string.url_cancel_subscribe_plate);
		} else {
			url = mContext.getString(R.string.url_subcribe_plate);
		}
		// The action view stays disabled from here, since nothing in this method enables it again;
		// both listeners receive the holder.
		holder.actionView.setEnabled(false);
		AttentionRequest request = new AttentionRequest(Request.Method.POST, url, new AttentionSuccessListener(this, holder, plate),
				new AttentionErrorListener(this, holder), plate);
		// Volley runs the request asynchronously, so this method returns right after queuing it.
		MyApplication.getRequestQueue().add(request);
	}
}
