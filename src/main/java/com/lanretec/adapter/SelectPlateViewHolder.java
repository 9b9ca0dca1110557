/*
 * Keeps a list row's name text view for reuse.
 */
package com.lanretec.adapter;

import android.widget.TextView;

class SelectPlateViewHolder {
	TextView tvName;
}
