/*
 * Keeps a book cell's cover, name, badge layout and flag image.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PicBookHolder {
	ImageView cover;
	TextView name;
	LinearLayout badge;
	ImageView flag;
}
