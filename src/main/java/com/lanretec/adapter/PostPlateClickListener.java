/*
 * Starts PlateActivity, passing the post's plate id as plateId and its plate name as name.
 */
package com.lanretec.adapter;

import android.content.Intent;
import android.view.View;

import com.lanretec.model.Post;
import com.lanretec.ui.bbs.PlateActivity;

/**
 * On the plate label: opens the posts of the post's plate.
 */
class PostPlateClickListener implements View.OnClickListener {
	private PostAdapter adapter;
	private Post item;

	PostPlateClickListener(PostAdapter adapter, Post item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		adapter.mContext.startActivity(new Intent(adapter.mContext, PlateActivity.class).putExtra("plateId", item.getPlateId()).putExtra("name", item.getPlateName()));
	}
}
