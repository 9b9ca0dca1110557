/*
 * Keeps all views of one post row: avatar, title, author, plate, summary, three images, counters,
 * labels, and the praise, comment and share areas.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanretec.util.SelectableRoundedImageView;

class PostViewHolder {
	SelectableRoundedImageView ivAvatar;
	TextView tvTitle;
	TextView tvAuthor;
	TextView tvPlate;
	TextView tvSummary;
	ImageView ivImage1;
	ImageView ivImage2;
	ImageView ivImage3;
	TextView tvComments;
	TextView tvPraise;
	TextView tvHot;
	TextView tvGenuine;
	TextView tvTop;
	LinearLayout llPraise;
	ImageView ivPraise;
	LinearLayout llComments;
	LinearLayout llShare;
}
