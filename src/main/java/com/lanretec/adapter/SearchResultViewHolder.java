/*
 * Keeps a result row's image, name, author, count, ranking views and label.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchResultViewHolder {
	ImageView ivImage;
	TextView tvName;
	TextView tvAuthor;
	TextView tvNum;
	TextView tvRanking;
	LinearLayout llRanking;
	ImageView ivLabel;
}
