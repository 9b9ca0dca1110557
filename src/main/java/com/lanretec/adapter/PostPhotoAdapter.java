/*
 * Shows a grid of photos picked for a new post, where an item of type 2 is the add-photo cell and
 * every other item is a picked photo with delete and preview controls. getView inflates a new view
 * on every call and ignores convertView, so a cell of one kind is never reused for the other.
 * Delete handlers receive the PhotoItem, while preview handlers receive its position.
 */
package com.lanretec.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanretec.model.PhotoItem;
import com.lanretec.ui.MyApplication;

import java.util.List;

public class PostPhotoAdapter extends BaseAdapter {

	Activity mContext;
	List<PhotoItem> mPhotoList;
	private static final int MAX_SELECT_IMAGE_COUNT = 3;	

	public PostPhotoAdapter(Activity context, List<PhotoItem> photoList) {
		mContext = context;
		mPhotoList = photoList;
	}

	@Override
	public int getCount() {
		return mPhotoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPhotoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PhotoItem item = mPhotoList.get(position);
		
		// Type 2 is the "add photo" button cell
		if (item.getType() == 2) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_post_add_photo, null);			
			convertView.findViewById(R.id.post_add_photo_ibtn_add).setOnClickListener(new PhotoAddClickListener(PostPhotoAdapter.this));	
		} else {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_post_photo, null);					
			ImageView ivDelete = (ImageView) convertView.findViewById(R.id.post_photo_iv_delete);
			ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.post_photo_iv_photo);
			ivDelete.setOnClickListener(new PhotoDeleteClickListener(PostPhotoAdapter.this, item));
			ivPhoto.setOnClickListener(new PhotoPreviewClickListener(PostPhotoAdapter.this, position));
			// With no URL no load is started, and the newly inflated photo view shows whatever its
			// layout defines.
			if (!TextUtils.isEmpty(item.getImageUrl())) {
				Glide.with(MyApplication.getInstance()).load(item.getImageUrl()).into(ivPhoto);				
			}
		}

		return convertView;
	}
}
