/*
 * Keeps a card's image, name and count views.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SpecialViewHolder {
	ImageView ivImage;
	TextView tvName;
	TextView tvNum;
}
