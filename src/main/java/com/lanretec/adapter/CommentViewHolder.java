/*
 * Keeps a reply row's quote, avatar, name, time and content views together.
 */
package com.lanretec.adapter;

import android.widget.TextView;

import com.lanretec.util.SelectableRoundedImageView;

class CommentViewHolder {
	TextView quoteText;
	SelectableRoundedImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
}
