/*
 * Keeps a type cell's icon and name views for reuse.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PicBookTypeHolder {
	ImageView icon;
	TextView name;
}
