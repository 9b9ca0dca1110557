/*
 * Keeps a chapter row's icon and title views for reuse.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChapterItemViewHolder {
	ImageView icon;
	TextView title;
}
