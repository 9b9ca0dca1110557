/*
 * Keeps a grid cell's icon and label views for reuse.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChildIconViewHolder {
	ImageView icon;
	TextView label;
}
