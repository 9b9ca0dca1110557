/*
 * Keeps every view of one reply row: badge, more button, avatar, name, time, floor, content and
 * the nested reply.
 */
package com.lanretec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretec.util.SelectableRoundedImageView;

class NewCommentViewHolder {
	TextView badgeText;
	ImageView moreButton;
	SelectableRoundedImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView floorText;
	TextView contentText;
	TextView replyText;
	View firstLayout;
	View replyLayout;
}
