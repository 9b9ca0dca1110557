/*
 * Shows recommended books as rows of cover image and title, reusing rows through a holder kept in
 * the view tag.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Book;
import com.lanretec.ui.R;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private List<Book> mRecommendList;

	private Context mContext;

	/**
	 * Takes the list first and the context second, the reverse of the order used by the other
	 * adapters here.
	 */
	public RecommendAdapter(List<Book> mRecommendList, Context mContext) {
		this.mRecommendList = mRecommendList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mRecommendList.size();
	}

	@Override
	public Object getItem(int position) {
		return mRecommendList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Book item = mRecommendList.get(position);
		RecommendViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, null);
			viewHolder = new RecommendViewHolder();
			viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.recommend_iv_image);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.recommend_iv_title);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecommendViewHolder) convertView.getTag();
		}

		// The cover URL is loaded as given, with no empty check or placeholder.
		Glide.with(mContext).load(item.getCoverUrl()).into(viewHolder.ivImage);
		viewHolder.tvTitle.setText(item.getTitle());

		return convertView;
	}

}
