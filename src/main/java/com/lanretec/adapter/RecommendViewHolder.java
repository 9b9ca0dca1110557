/*
 * Keeps a card's image and title views for reuse.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendViewHolder {
	ImageView ivImage;
	TextView tvTitle;
}
