/*
 * Keeps a row's image and its name, number and rank text views.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PrizeViewHolder {
	ImageView ivImage;
	TextView tvName;
	TextView tvNum;
	TextView tvNo;
}
